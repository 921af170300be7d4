/*
 * Overrides one brightness value while the light texture is rebuilt, but only when the local
 * player is in a sky dimension.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.registries.SkiesDimensions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LightTexture.class)
public class LightTextureMixin
{
	/**
	 * Catches each store into local slot 16 of updateLightTexture and returns the value that is
	 * actually stored.
	 */
	@ModifyVariable(at = @At("STORE"), method = "updateLightTexture(F)V", index = 16)
	private float modify$f11(float brightness)
	{
		if (SkiesDimensions.inSkyDimension(Minecraft.m_91087_().f_91074_))
		{
			// With the limit on, 0.8 becomes 0.5 and 0.3 stays 0.3; with it off, every value
			// becomes 0.0.
			brightness = BlueSkiesConfig.CLIENT.shouldLimitBrightness() ? Math.min(brightness, 0.5F) : 0.0F;
		}

		return brightness;
	}
}
