// Stand-in for Minecraft's net.minecraft.util.valueproviders.FloatProvider: a source of float values.
package net.minecraft.util.valueproviders;

public abstract class FloatProvider
{
}
