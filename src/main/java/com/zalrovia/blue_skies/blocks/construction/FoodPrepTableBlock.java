/*
 * A table block that faces one of the horizontal directions and opens a FoodPrepMenu when used.
 * Unlike AlchemyTableBlock, it returns one unrotated shape for every facing. The facing is still
 * registered in m_7926_ and set at placement. Using the block on the side where f_46443_ is false
 * passes the provider from m_7246_ to the player and records INTERACT_WITH_FOOD_PREP_TABLE.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.client.gui.menu.FoodPrepMenu;
import com.zalrovia.blue_skies.registries.SkiesStats;

import net.minecraft.core.BlockPos;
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

public class FoodPrepTableBlock extends HorizontalDirectionalBlock
{
	private static final Component CONTAINER_NAME = new TranslatableComponent("gui.blue_skies.food_prep_table");
	/**
	 * A full-footprint tabletop from y 9 to 12, with four 3×3 legs from y 0 to 9 at the corners.
	 * The layout looks the same after any quarter turn, so one shape serves every facing.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(Block.m_49796_(0.0D, 9.0D, 0.0D, 16.0D, 12.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 3.0D, 9.0D, 3.0D), Block.m_49796_(13.0D, 0.0D, 0.0D, 16.0D, 9.0D, 3.0D), Block.m_49796_(13.0D, 0.0D, 13.0D, 16.0D, 9.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 13.0D, 3.0D, 9.0D, 16.0D));

	public FoodPrepTableBlock(BlockBehaviour.Properties builder)
	{
		super(builder);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		return SHAPE;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		// When f_46443_ is set, the method returns SUCCESS without opening anything. The other
		// side opens the menu, records the stat and returns CONSUME.
		if (world.f_46443_)
			return InteractionResult.SUCCESS;
		else
		{
			player.m_5893_(state.m_60750_(world, pos));
			player.m_36220_(SkiesStats.INTERACT_WITH_FOOD_PREP_TABLE);
			return InteractionResult.CONSUME;
		}
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level world, BlockPos pos)
	{
		// Each call builds a new provider, tied to this world and position through
		// ContainerLevelAccess.
		return new SimpleMenuProvider((id, inventory, player) -> new FoodPrepMenu(id, inventory, ContainerLevelAccess.m_39289_(world, pos)), CONTAINER_NAME);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// The facing is still needed for the placement state, even though the shape ignores it.
		builder.m_61104_(f_54117_);
	}
}
