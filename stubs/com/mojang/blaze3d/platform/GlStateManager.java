// Stand-in for Mojang's com.mojang.blaze3d.platform.GlStateManager: the blend factors the sky names.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
	public static enum SourceFactor
	{
		ONE,
		SRC_ALPHA;
	}

	public static enum DestFactor
	{
		ONE,
		ZERO;
	}
}
