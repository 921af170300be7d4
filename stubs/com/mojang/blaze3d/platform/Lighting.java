// Stand-in for Mojang's com.mojang.blaze3d.platform.Lighting: light setup that does nothing here.
package com.mojang.blaze3d.platform;

public class Lighting
{
	public static void m_84930_()
	{
	}
}
