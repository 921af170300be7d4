// Stand-in for Minecraft's net.minecraft.client.resources.model.BakedModel: a baked block or item model.
package net.minecraft.client.resources.model;

public interface BakedModel
{
}
