/*
 * Defines a berry bush that grows by chance from a plain state to a mature one whose berry colour
 * is picked from the soil beneath. Random ticks and bonemeal both go through getGrownState, which
 * sets MATURE and TYPE together. Using a mature bush drops a berry stack, with more berries on
 * some soils, and resets it to immature RED, so TYPE only matters while MATURE is true.
 */
package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BrewberryBushBlock extends BushBlock implements BonemealableBlock
{
	/**
	 * The box covers 2 to 14 on x and z and the full height 0 to 16.
	 */
	private static final VoxelShape BUSH_SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 16.0D, 14.0D);

	public static final BooleanProperty MATURE = BooleanProperty.m_61465_("mature");

	public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);

	public BrewberryBushBlock()
	{
		super(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60977_().m_60978_(0.2F).m_60910_().m_60918_(SoundType.f_56740_));
		// A fresh bush is immature and red.
		this.m_49959_(super.m_49966_().m_61124_(BrewberryBushBlock.MATURE, false).m_61124_(BrewberryBushBlock.TYPE, Type.RED));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return BrewberryBushBlock.BUSH_SHAPE;
	}

	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entityIn)
	{
		// Every living entity except those of type f_20452_ is passed to m_7601_ with factors 0.9,
		// 0.85 and 0.9 on x, y and z.
		if (entityIn instanceof LivingEntity && entityIn.m_6095_() != EntityType.f_20452_)
		{
			entityIn.m_7601_(state, new Vec3(0.90D, 0.85D, 0.90D));
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(BrewberryBushBlock.MATURE).m_61104_(BrewberryBushBlock.TYPE);
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		// Only an immature bush can grow, with a 1 in 60 chance per random tick.
		if (!level.f_46443_)
		{
			if (!state.m_61143_(BrewberryBushBlock.MATURE) && rand.nextInt(60) == 0)
				level.m_46597_(pos, this.getGrownState(level, pos, rand));
		}
	}

	private ItemStack getBerry(Level level, BlockState state, BlockPos pos)
	{
		Block soil = level.m_8055_(pos.m_7495_()).m_60734_();
		// Draws from the block's shared RANDOM, not the level's: 1 or 2 berries, plus 0 to 2 more
		// on a FarmBlock or on f_50599_, so 1 to 4 in all.
		int count = RANDOM.nextInt(2) + 1;

		if (soil instanceof FarmBlock || soil == Blocks.f_50599_)
			count += RANDOM.nextInt(3);

		return new ItemStack(state.m_61143_(BrewberryBushBlock.TYPE).getBerry(), count);
	}

	// The berry type depends on the soil beneath the bush
	private BlockState getGrownState(Level level, BlockPos pos, Random rand)
	{
		Type type = Type.RED;

		// Half the time the bush stays RED whatever the soil; otherwise f_50195_ gives BLACK,
		// either cherry grass block gives PINK, and any other soil keeps RED.
		if (rand.nextBoolean())
		{
			Block soil = level.m_8055_(pos.m_7495_()).m_60734_();

			if (soil == Blocks.f_50195_)
				type = Type.BLACK;
			else if (soil == SkiesBlocks.turquoise_cherry_grass_block || soil == SkiesBlocks.lunar_cherry_grass_block)
				type = Type.PINK;
		}

		return this.m_49966_().m_61124_(BrewberryBushBlock.MATURE, true).m_61124_(BrewberryBushBlock.TYPE, type);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
	{
		if (state.m_61143_(BrewberryBushBlock.MATURE))
		{
			// Drops the berries at the horizontal centre of the block, at its base height.
			level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, this.getBerry(level, state, pos)));

			// The sound is played with a null player.
			level.m_5594_((Player) null, pos, SoundEvents.f_11990_, SoundSource.BLOCKS, 1.0F, 1.0F);

			// Harvesting clears MATURE and resets TYPE to RED, so the next growth chooses the
			// colour again from the soil.
			level.m_46597_(pos, state.m_61124_(BrewberryBushBlock.MATURE, false).m_61124_(BrewberryBushBlock.TYPE, Type.RED));

			// An immature bush gives PASS and drops nothing.
			return InteractionResult.SUCCESS;
		}

		return InteractionResult.PASS;
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		Block block = state.m_60734_();
		// Besides whatever the parent allows, the state passed in is accepted when its block is a
		// FarmBlock or f_50195_.
		return super.m_6266_(state, level, pos) || block instanceof FarmBlock || block == Blocks.f_50195_;
	}

	@Override
	public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient)
	{
		// Both this and m_5491_ return true only for an immature bush, so a mature bush takes no
		// bonemeal.
		return !state.m_61143_(BrewberryBushBlock.MATURE);
	}

	@Override
	public boolean m_5491_(Level level, Random rand, BlockPos pos, BlockState state)
	{
		return !state.m_61143_(BrewberryBushBlock.MATURE);
	}

	@Override
	public void m_7719_(ServerLevel level, Random rand, BlockPos pos, BlockState state)
	{
		// Each bonemeal use succeeds half the time, and then runs the same getGrownState roll as
		// natural growth.
		if (rand.nextBoolean())
			level.m_7731_(pos, this.getGrownState(level, pos, rand), 3);
	}

	public static enum Type implements StringRepresentable
	{
		/**
		 * Each supplier reads its SkiesItems field only when getBerry is called, not when the enum
		 * is first loaded.
		 */
		RED("red", () -> SkiesItems.brewberry),
		PINK("pink", () -> SkiesItems.pink_brewberry),
		BLACK("black", () -> SkiesItems.black_brewberry);

		private final String name;
		private final Supplier<Item> berry;

		Type(String name, Supplier<Item> berry)
		{
			this.name = name;
			this.berry = berry;
		}

		public Item getBerry()
		{
			return this.berry.get();
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}
	}
}
