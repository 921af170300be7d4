/*
 * A table block that faces one of the horizontal directions and opens an AlchemyTableMenu when
 * used. The static block builds one base shape and stores a rotated copy for each horizontal
 * direction. m_5940_ then picks the copy that matches the state's f_54117_ value, so that property
 * must be registered in m_7926_ and set at placement in m_5573_. Using the block on the side where
 * f_46443_ is false passes the provider from m_7246_ to the player and records the
 * INTERACT_WITH_ALCHEMY_TABLE stat.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.client.gui.menu.AlchemyTableMenu;
import com.zalrovia.blue_skies.registries.SkiesStats;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.zalrovia.structure_gel.api.util.VoxelShapeUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AlchemyTableBlock extends HorizontalDirectionalBlock
{
	private static final Component CONTAINER_NAME = new TranslatableComponent("gui.blue_skies.alchemy");
	/**
	 * Filled once in the static block, with one entry for each direction in
	 * DirectionUtil.HORIZONTAL. A facing outside that set would look up null.
	 */
	private static final Map<Direction, VoxelShape> SHAPES = new HashMap<>();
	static
	{
		// The shape before rotation, on the 0–16 grid these boxes use: a full-width body from y 0
		// to 10, joined with a raised back strip from y 10 to 16 that spans z 11 to 16.
		VoxelShape shape = Shapes.m_83110_(Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 10.0D, 16.0D), Block.m_49796_(0.0D, 10.0D, 11.0D, 16.0D, 16.0D, 16.0D));

		for (Direction dir : DirectionUtil.HORIZONTAL)
			SHAPES.put(dir, VoxelShapeUtil.rotate(shape, dir));
	}

	public AlchemyTableBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		// The shape was rotated ahead of time, so this call is only a map lookup.
		return SHAPES.get(state.m_61143_(f_54117_));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// The facing is derived from the placement context here in the same way as in
		// FoodPrepTableBlock, so both tables take the same orientation when placed.
		return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		// When f_46443_ is set, the method returns SUCCESS without opening anything. Only the
		// other side opens the menu, records the stat and returns CONSUME.
		if (world.f_46443_)
			return InteractionResult.SUCCESS;
		else
		{
			player.m_5893_(state.m_60750_(world, pos));
			player.m_36220_(SkiesStats.INTERACT_WITH_ALCHEMY_TABLE);
			return InteractionResult.CONSUME;
		}
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level world, BlockPos pos)
	{
		// Each call builds a new provider. Its menu gets a ContainerLevelAccess made from this
		// world and position, which ties the menu to this block's location.
		return new SimpleMenuProvider((id, inventory, player) -> new AlchemyTableMenu(id, inventory, ContainerLevelAccess.m_39289_(world, pos)), CONTAINER_NAME);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// Registering the facing here is what lets m_5573_ set it and m_5940_ read it.
		builder.m_61104_(f_54117_);
	}
}
