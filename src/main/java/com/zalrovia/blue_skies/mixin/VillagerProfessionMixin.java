/*
 * Adds the turquoise and lunar farmland blocks to the farmer profession's second block set as
 * professions are registered.
 */
package com.zalrovia.blue_skies.mixin;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.stream.Stream;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(VillagerProfession.class)
public class VillagerProfessionMixin
{
	/**
	 * ordinal = 1 targets the second ImmutableSet parameter of register; the handler also receives
	 * the profession key, which is the first argument.
	 */
	@ModifyVariable(method = "register(Ljava/lang/String;Lnet/minecraft/world/entity/ai/village/poi/PoiType;Lcom/google/common/collect/ImmutableSet;Lcom/google/common/collect/ImmutableSet;Lnet/minecraft/sounds/SoundEvent;)Lnet/minecraft/world/entity/npc/VillagerProfession;", ordinal = 1, at = @At("HEAD"))
	private static ImmutableSet<Block> modifySecondaryPOI(ImmutableSet<Block> original, final String professionKey)
	{
		ImmutableSet<Block> modified = original;

		// Any key other than "farmer" gets its set back unchanged.
		if (professionKey.equals("farmer"))
		{
			Stream<Block> mainStream = Stream.concat(original.stream(), ImmutableSet.of(SkiesBlocks.turquoise_farmland, SkiesBlocks.lunar_farmland).stream());
			// Collecting into an ImmutableSet drops duplicates, so a farmland block already in the
			// set still appears only once.
			modified = mainStream.collect(ImmutableSet.toImmutableSet());
		}

		return modified;
	}

}
