package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.BiomeHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Biome.class)
public class BiomeMixin
{
	/**
	 * A head injection that is cancellable, so a true from the hook returns before any vanilla
	 * code. The double cast is how the mixin reaches its target Biome.
	 */
	@Inject(at = @At("HEAD"), method = { "shouldSnow(Lnet/minecraft/world/level/LevelReader;Lnet/minecraft/core/BlockPos;)Z" }, cancellable = true)
	private void shouldSnow(LevelReader level, BlockPos pos, CallbackInfoReturnable<Boolean> callback)
	{
		// This can only stop snow. Otherwise vanilla's own check decides, both for world
		// generation and for snow falling in a loaded level.
		if (BiomeHooks.preventSnow((Biome) (Object) this, level, pos))
			callback.setReturnValue(false);
	}
}
