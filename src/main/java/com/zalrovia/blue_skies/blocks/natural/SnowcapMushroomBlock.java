/*
 * A two-block mushroom built on DoublePlantBlock: both halves take their shapes from getShape, and
 * each half uses the offset of the upper half so the two stay lined up. Lower and upper halves
 * follow different placement rules, and the upper half needs this block's lower half directly
 * beneath it. When the level is not client side, freezeBlocks picks one random cell near the
 * mushroom, and any block that BlueSkiesData maps to a frozen state is replaced, with particles
 * and a sound. Bonemeal has a 75% chance to grow GIANT_SNOWCAP_MUSHROOM, placed from the lower
 * half's position.
 */
package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowcapMushroomBlock extends DoublePlantBlock implements BonemealableBlock
{
	/**
	 * Coordinates are in sixteenths of a block: a 4-wide column from 6 to 10 on x and z, spanning
	 * the full height.
	 */
	private static final VoxelShape STEM_BOUNDS = m_49796_(6D, 0D, 6D, 10D, 16D, 10D);
	/**
	 * A full-width slab one unit thick, from 12 to 13, so only the cap rim has this shape.
	 */
	private static final VoxelShape CAP_COLLISION = m_49796_(0D, 12D, 0D, 16D, 13D, 16D);
	/**
	 * Pairs the cap slab with the stem column from 0 to 12, which gives the upper half a cap
	 * sitting on its own stalk.
	 */
	private static final VoxelShape CAP_BOUNDS = Shapes.m_83110_(CAP_COLLISION, m_49796_(6D, 0D, 6D, 10D, 12D, 10D));

	public SnowcapMushroomBlock(Properties properties)
	{
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		return getShape(state, worldIn, pos, CAP_BOUNDS, STEM_BOUNDS);
	}

	public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		return getShape(state, worldIn, pos, CAP_COLLISION, Shapes.m_83040_());
	}

	public VoxelShape m_7952_(BlockState state, BlockGetter worldIn, BlockPos pos)
	{
		return Shapes.m_83040_();
	}

	/**
	 * Both halves take the offset from the upper half: the upper half reads its own state, and the
	 * lower half reads the state at pos.m_7494_(), so a shifted cap and stalk never come apart.
	 */
	private VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, VoxelShape capShape, VoxelShape stalkShape)
	{
		boolean isUpper = state.m_61143_(f_52858_) == DoubleBlockHalf.UPPER;
		Vec3 offset = isUpper ? state.m_60824_(worldIn, pos) : worldIn.m_8055_(pos.m_7494_()).m_60824_(worldIn, pos.m_7494_());
		return (isUpper ? capShape : stalkShape).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader worldIn, BlockPos pos)
	{
		if (state.m_61143_(f_52858_) == DoubleBlockHalf.LOWER)
		{
			// The lower half may stand wherever the parent allows, or also on any block in
			// BlockTags.f_13057_ below it.
			return super.m_7898_(state, worldIn, pos) || worldIn.m_8055_(pos.m_7495_()).m_60620_(BlockTags.f_13057_);
		}
		else
		{
			BlockState base = worldIn.m_8055_(pos.m_7495_());
			// States of other blocks fall back to the parent rule; this block's upper half
			// survives only on its own LOWER half.
			if (state.m_60734_() != this)
				return super.m_7898_(state, worldIn, pos);
			return base.m_60734_() == this && base.m_61143_(f_52858_) == DoubleBlockHalf.LOWER;
		}
	}

	@Override
	public boolean m_6724_(BlockState state)
	{
		return state.m_61143_(f_52858_) == DoubleBlockHalf.LOWER;
	}

	@Override
	public OffsetType m_5858_()
	{
		// This XYZ type drives the m_60824_ offsets read in getShape, so shapes can shift on all
		// three axes, not just horizontally.
		return OffsetType.XYZ;
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel worldIn, BlockPos pos, Random rand)
	{
		if (!worldIn.f_46443_)
		{
			freezeBlocks(worldIn, pos, rand);
		}
	}

	public static void freezeBlocks(Level worldIn, BlockPos pos, Random rand)
	{
		// x and z move by -1, 0 or 1 and y by 0 or -1, so there are 3 × 2 × 3 = 18 candidate
		// cells, and the mushroom's own cell is one of them.
		BlockPos randPos = new BlockPos(pos.m_123341_() + rand.nextInt(3) - 1, pos.m_123342_() - rand.nextInt(2), pos.m_123343_() + rand.nextInt(3) - 1);
		BlockState stateAtPos = worldIn.m_8055_(randPos);
		BlockState frozenState = BlueSkiesData.SNOWCAP_MUSHROOM_FREEZING.getState(stateAtPos, rand);

		// A null result means the chosen block has no frozen form, and then nothing changes.
		if (frozenState != null)
		{
			worldIn.m_46597_(randPos, frozenState);

			// Particles go only through a ServerLevel; the sound pitch runs from 0.9 to 1.1.
			if (worldIn instanceof ServerLevel)
			{
				((ServerLevel) worldIn).m_8767_(ParticleTypes.f_123796_, randPos.m_123341_() + 0.5D, randPos.m_123342_() + 0.5D, randPos.m_123343_() + 0.5D, 8, 0.3D, 0.3D, 0.3D, 0.03D);
				worldIn.m_5594_(null, randPos, SoundEvents.f_12031_, SoundSource.BLOCKS, .15F, 0.9F + rand.nextFloat() * 0.2F);
			}
		}
	}

	@Override
	public boolean m_6864_(BlockState state, BlockPlaceContext useContext)
	{
		return false;
	}

	@Override
	public boolean m_7370_(BlockGetter worldIn, BlockPos pos, BlockState state, boolean isClient)
	{
		return true;
	}

	@Override
	public boolean m_5491_(Level worldIn, Random rand, BlockPos pos, BlockState state)
	{
		return true;
	}

	@Override
	public void m_7719_(ServerLevel worldIn, Random rand, BlockPos pos, BlockState state)
	{
		// One call in four does nothing; when called on the upper half, the feature is still
		// placed one cell down at the lower half.
		if (rand.nextFloat() < 0.75F)
			SkiesConfiguredFeatures.GIANT_SNOWCAP_MUSHROOM.m_65385_(worldIn, worldIn.m_7726_().m_8481_(), rand, state.m_61143_(f_52858_) == DoubleBlockHalf.LOWER ? pos : pos.m_7495_());
	}
}
