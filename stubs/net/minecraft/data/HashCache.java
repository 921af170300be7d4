// Stand-in for Minecraft's net.minecraft.data.HashCache: the cache of written data files (nothing is kept).
package net.minecraft.data;

public class HashCache
{
}
