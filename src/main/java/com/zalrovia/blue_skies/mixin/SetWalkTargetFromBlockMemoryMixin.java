package com.zalrovia.blue_skies.mixin;

import com.zalrovia.blue_skies.asm_hooks.SetWalkTargetFromBlockMemoryHooks;

import java.util.Optional;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetFromBlockMemory;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The redirect handler takes the redirected call's receiver and argument first, then all of
 * start's own parameters in order; a change to start's signature breaks it.
 */
@Mixin(SetWalkTargetFromBlockMemory.class)
public class SetWalkTargetFromBlockMemoryMixin
{
	/**
	 * start reads the remembered position once, with this behaviour's memory type. Handing back
	 * no position lets the villager keep wandering: it is neither walked back to its block nor
	 * made to give it up for being too far or too long away.
	 */
	@Redirect(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/Brain;getMemory(Lnet/minecraft/world/entity/ai/memory/MemoryModuleType;)Ljava/util/Optional;"), method = "start(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/npc/Villager;J)V")
	private Optional<GlobalPos> blue_skies$getMemory(Brain<?> brain, MemoryModuleType<GlobalPos> memoryType, ServerLevel level, Villager villager, long gameTime)
	{
		// Only villagers the hook lets wander see an empty position; the others read their memory
		// as vanilla would.
		if (SetWalkTargetFromBlockMemoryHooks.canContinueToWander(villager, memoryType))
			return Optional.empty();

		return brain.m_21952_(memoryType);
	}
}
