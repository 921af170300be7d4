// Stand-in for Minecraft's net.minecraft.advancements.critereon.DeserializationContext: what reading a criterion needs.
package net.minecraft.advancements.critereon;

public class DeserializationContext
{
}
