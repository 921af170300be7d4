// Stand-in for Minecraft's net.minecraft.world.level.block.BasePressurePlateBlock: a pressure plate's signal hooks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * No code in this stub calls these hooks; the game's plate calls them when it is pressed.
 */
public abstract class BasePressurePlateBlock extends Block
{
	protected static final AABB f_49287_ = new AABB(0.125D, 0.0D, 0.125D, 0.875D, 0.25D, 0.875D);

	protected BasePressurePlateBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	protected abstract void m_5493_(LevelAccessor level, BlockPos pos);

	protected abstract void m_5494_(LevelAccessor level, BlockPos pos);

	protected abstract int m_6693_(Level level, BlockPos pos);

	protected abstract int m_6016_(BlockState state);

	protected abstract BlockState m_7422_(BlockState state, int signal);
}
