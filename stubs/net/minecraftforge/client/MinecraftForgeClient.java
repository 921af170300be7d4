// Stand-in for Forge's net.minecraftforge.client.MinecraftForgeClient: tells which render layer is being drawn, if any.
package net.minecraftforge.client;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;

public class MinecraftForgeClient
{
	@Nullable
	public static RenderType getRenderType()
	{
		return ForgeHooksClient.renderType.get();
	}
}
