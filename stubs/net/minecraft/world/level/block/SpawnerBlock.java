// Stand-in for Minecraft's net.minecraft.world.level.block.SpawnerBlock: the mob spawner, whose block entity is a spawner, ticking on the server.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlock extends BaseEntityBlock
{
	public SpawnerBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new SpawnerBlockEntity(pos, state);
	}

	/**
	 * On the server the spawner ticks.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
	{
		// Clients get no ticker here, unlike Minecraft, which ticks the spawner there too; the
		// block entity type is not checked.
		return level.f_46443_ ? null : (tickLevel, pos, tickState, blockEntity) -> ((SpawnerBlockEntity) blockEntity).m_59801_().serverTick((ServerLevel) tickLevel, pos);
	}

	@Override
	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}
}
