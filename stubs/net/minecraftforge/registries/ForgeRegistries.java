// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the game's registries, blocks first, then items, then the rest.
package net.minecraftforge.registries;

public class ForgeRegistries
{
}
