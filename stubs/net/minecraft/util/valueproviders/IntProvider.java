// Stand-in for Minecraft's net.minecraft.util.valueproviders.IntProvider: a source of int values.
package net.minecraft.util.valueproviders;

public abstract class IntProvider
{
}
