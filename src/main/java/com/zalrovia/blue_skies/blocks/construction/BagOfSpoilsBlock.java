/*
 * A block backed by a BagOfSpoilsBlockEntity, which holds the items. Using the bag on the server
 * opens the block entity itself as the menu, records OPEN_BAG_OF_SPOILS and calls
 * PiglinAi.m_34873_ for the player. Random ticks are forwarded to the entity's bagTick. When the
 * bag is broken, a creative player with a non-empty bag gets an item that carries the entity's
 * saved NBT and custom name; in any other case the entity's m_59640_ runs. Loot exposes every slot
 * as the dynamic drop CONTENTS, and m_7397_ copies the saved NBT onto a new item.
 */
package com.zalrovia.blue_skies.blocks.construction;

import com.zalrovia.blue_skies.block_entity.BagOfSpoilsBlockEntity;
import com.zalrovia.blue_skies.registries.SkiesStats;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BagOfSpoilsBlock extends BaseEntityBlock
{
	/**
	 * Union of three boxes centred on the 0–16 grid: a 12-wide body from y 0 to 8, a 6-wide neck
	 * from 8 to 10, and an 8-wide top from 10 to 12.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 8.0D, 14.0D), Block.m_49796_(4.0D, 10.0D, 4.0D, 12.0D, 12.0D, 12.0D), Block.m_49796_(5.0D, 8.0D, 5.0D, 11.0D, 10.0D, 11.0D));

	/**
	 * The id passed to m_78979_ in m_7381_, together with the callback that emits the stacks.
	 */
	public static final ResourceLocation CONTENTS = new ResourceLocation("contents");

	public BagOfSpoilsBlock(BlockBehaviour.Properties builder)
	{
		super(builder);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		return SHAPE;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new BagOfSpoilsBlockEntity(pos, state);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
	{
		// The checks run in order. First, f_46443_ returns SUCCESS. Next, a player for whom
		// m_5833_ is true gets CONSUME and nothing opens. Only after both is the block entity
		// looked up.
		if (worldIn.f_46443_)
		{
			return InteractionResult.SUCCESS;
		}
		else if (player.m_5833_())
		{
			return InteractionResult.CONSUME;
		}

		BlockEntity tileentity = worldIn.m_7702_(pos);

		if (tileentity instanceof BagOfSpoilsBlockEntity bagTile)
		{
			player.m_5893_(bagTile);
			player.m_36220_(SkiesStats.OPEN_BAG_OF_SPOILS);
			PiglinAi.m_34873_(player, true);
			return InteractionResult.CONSUME;
		}

		// Reached only when the block entity at pos is missing or is some other type.
		return InteractionResult.PASS;
	}

	@Override
	public void m_5707_(Level worldIn, BlockPos pos, BlockState state, Player player)
	{
		BlockEntity tileentity = worldIn.m_7702_(pos);

		if (tileentity instanceof BagOfSpoilsBlockEntity bagTile)
		{
			// Creative players breaking a filled bag still get it dropped with its contents
			if (!worldIn.f_46443_ && player.m_7500_() && !bagTile.m_7983_())
			{
				// Runs only on the side where f_46443_ is false, for a player with m_7500_ true
				// and a bag with m_7983_ false. Every other case goes to m_59640_ with the player.
				ItemStack itemstack = new ItemStack(this);
				CompoundTag compoundnbt = bagTile.saveToNbt(new CompoundTag());
				// The saved compound is attached under BlockEntityTag only if it has entries, so
				// an empty save leaves the item plain.
				if (!compoundnbt.m_128456_())
				{
					itemstack.m_41700_("BlockEntityTag", compoundnbt);
				}

				if (bagTile.m_8077_())
				{
					itemstack.m_41714_(bagTile.m_7770_());
				}

				// The item is spawned at the block's centre (+0.5 on each axis) and has m_32060_
				// applied before it is added to the world.
				ItemEntity itementity = new ItemEntity(worldIn, (double) pos.m_123341_() + 0.5D, (double) pos.m_123342_() + 0.5D, (double) pos.m_123343_() + 0.5D, itemstack);
				itementity.m_32060_();
				worldIn.m_7967_(itementity);
			}
			else
			{
				bagTile.m_59640_(player);
			}
		}

		// The parent method runs in both branches, after the drop or after m_59640_.
		super.m_5707_(worldIn, pos, state, player);
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel worldIn, BlockPos pos, Random rand)
	{
		BlockEntity tileentity = worldIn.m_7702_(pos);

		if (tileentity instanceof BagOfSpoilsBlockEntity)
		{
			((BagOfSpoilsBlockEntity) tileentity).bagTick();
		}

	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder)
	{
		// The block entity comes from the builder's f_81462_ parameter. If it is absent or some
		// other type, the builder reaches the parent method unchanged.
		BlockEntity tileentity = builder.m_78970_(LootContextParams.f_81462_);

		if (tileentity instanceof BagOfSpoilsBlockEntity bagTile)
		{
			// The callback reads the slots only when the loot is generated. It passes every slot
			// from 0 to m_6643_ − 1 to the consumer, with no filter, so empty stacks are passed
			// too.
			builder = builder.m_78979_(CONTENTS, (context, stackConsumer) ->
			{
				for (int i = 0; i < bagTile.m_6643_(); ++i)
				{
					stackConsumer.accept(bagTile.m_8020_(i));
				}
			});
		}

		return super.m_7381_(state, builder);
	}

	@Override
	public PushReaction m_5537_(BlockState state)
	{
		return PushReaction.DESTROY;
	}

	@Override
	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}

	@Override
	public ItemStack m_7397_(BlockGetter worldIn, BlockPos pos, BlockState state)
	{
		// Builds an item with the saved NBT, the same way as the creative drop, but without the
		// custom name.
		ItemStack itemstack = new ItemStack(this);
		BagOfSpoilsBlockEntity bagTile = (BagOfSpoilsBlockEntity) worldIn.m_7702_(pos);
		CompoundTag compoundnbt = bagTile.saveToNbt(new CompoundTag());

		if (!compoundnbt.m_128456_())
		{
			itemstack.m_41700_("BlockEntityTag", compoundnbt);
		}

		return itemstack;
	}
}
