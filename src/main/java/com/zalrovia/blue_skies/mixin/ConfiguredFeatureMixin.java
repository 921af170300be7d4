/*
 * Stops configured features from placing when they run under a SkiesChunkGenerator and are not
 * allowed to generate. Each ConfiguredFeature instance caches a nullable allow flag, computed once
 * by ConfiguredFeatureHooks on the first check. Placement is cancelled with a false result before
 * the vanilla code runs.
 */
package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.ConfiguredFeatureHooks;
import com.zalrovia.blue_skies.world.SkiesChunkGenerator;
import com.zalrovia.blue_skies.world.util.IFeatureStopper;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ConfiguredFeature.class)
public class ConfiguredFeatureMixin implements IFeatureStopper {

    /**
     * Null until the first check; after that it holds the hook's answer for this feature instance
     * for the rest of its life.
     */
    @Nullable
    public Boolean blue_skies_allowedToGenerate = null;

    @Inject(at = @At("HEAD"), method = { "place(Lnet/minecraft/world/level/WorldGenLevel;Lnet/minecraft/world/level/chunk/ChunkGenerator;Ljava/util/Random;Lnet/minecraft/core/BlockPos;)Z" }, cancellable = true)
    private void placeHook(WorldGenLevel level, ChunkGenerator chunkGen, Random rand, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
        // Only SkiesChunkGenerator runs are filtered, so features placed by any other generator
        // always run normally.
        if (chunkGen instanceof SkiesChunkGenerator && !this.blue_skies_allowedToGenerate(level)) {
            callback.setReturnValue(false);
        }
    }

    @Override
    public Boolean blue_skies_allowedToGenerate(WorldGenLevel level) {
        if (this.blue_skies_allowedToGenerate == null) {
            // The cached answer comes from whichever level is passed first, and later calls with
            // other levels reuse it.
            this.blue_skies_allowedToGenerate = ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate((ConfiguredFeature<?, ?>) (Object) this, level);
        }
        // A ServerLevel always passes whatever is cached, so placement is only blocked for levels
        // that are not a ServerLevel and whose cached flag is false.
        return this.blue_skies_allowedToGenerate || level instanceof ServerLevel;
    }
}
