// Stand-in for Minecraft's net.minecraft.advancements.critereon.SerializationContext: what writing a criterion needs.
package net.minecraft.advancements.critereon;

public class SerializationContext
{
	public static final SerializationContext f_64768_ = new SerializationContext();
}
