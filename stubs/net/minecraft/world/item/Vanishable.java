// Stand-in for Minecraft's net.minecraft.world.item.Vanishable: marks items that take the vanishing curse.
package net.minecraft.world.item;

public interface Vanishable
{
}
