// Stand-in for Minecraft's net.minecraft.world.level.block.FurnaceBlock: the game's furnace, whose block entity burns and smelts on the server and opens its menu when used.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FurnaceBlock extends AbstractFurnaceBlock
{
	public FurnaceBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new FurnaceBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
	{
		return level.f_46443_ ? null : m_152132_(type, FurnaceBlockEntity.TYPE, AbstractFurnaceBlockEntity::serverTick);
	}

	@Override
	protected void m_7137_(Level level, BlockPos pos, Player player)
	{
		// Opens the menu but awards no interaction statistic, unlike Minecraft, which also counts
		// each use of a furnace.
		if (level.m_7702_(pos) instanceof MenuProvider furnace)
			player.m_5893_(furnace);
	}
}
