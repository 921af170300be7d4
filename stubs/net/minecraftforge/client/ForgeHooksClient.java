// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient: keeps the render layer being drawn, for MinecraftForgeClient to report.
package net.minecraftforge.client;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;

public class ForgeHooksClient
{
	static final ThreadLocal<RenderType> renderType = new ThreadLocal<>();

	public static void setRenderType(@Nullable RenderType layer)
	{
		renderType.set(layer);
	}
}
