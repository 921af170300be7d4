// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: a level that places blocks, adds entities, plays sounds and schedules ticks (sounds and particles do nothing here; a server level runs the block ticks).
package net.minecraft.world.level;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends CommonLevelAccessor, LevelTimeAccess
{
	Random m_5822_();

	DifficultyInstance m_6436_(BlockPos pos);

	@Nullable
	MinecraftServer m_142572_();

	default Difficulty m_46791_()
	{
		return Difficulty.NORMAL;
	}

	/**
	 * This stub gives null, while the game's levels always have a chunk source.
	 */
	@Nullable
	default ChunkSource m_7726_()
	{
		return null;
	}

	default void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch)
	{
	}

	default void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
	}

	/**
	 * Level events and game events are dropped in this stub, while the game plays level events and
	 * hands game events to their listeners.
	 */
	default void m_46796_(int type, BlockPos pos, int data)
	{
	}

	default void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos)
	{
	}

	default void m_186460_(BlockPos pos, Block block, int delay)
	{
	}

	default void m_186469_(BlockPos pos, Fluid fluid, int delay)
	{
	}
}
