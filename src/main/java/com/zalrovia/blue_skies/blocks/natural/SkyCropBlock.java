package com.zalrovia.blue_skies.blocks.natural;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A crop of the sky dimensions, grown on any farmland in four stages. Its seed is an item made
 * after the blocks, so it comes through a supplier, and its outline rises with each stage to the
 * height it was given.
 */
public class SkyCropBlock extends CropBlock
{
	/**
	 * Four stages, 0 to 3, and m_7419_ must return the top of this range.
	 */
	public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 3);

	private final Supplier<Item> seed;
	/**
	 * Outlines by age, up to the full-grown height in pixels.
	 */
	private final VoxelShape[] shapes;

	public SkyCropBlock(Supplier<Item> seed, int maxHeight)
	{
		// The vanilla crop settings.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_));
		this.seed = seed;
		// One outline per stage, indexed by age, so the length follows the highest stage.
		this.shapes = new VoxelShape[this.m_7419_() + 1];

		// For example a 13-pixel crop stands 4, 7, 10 and 13 pixels tall.
		for (int age = 0; age <= this.m_7419_(); age++)
			this.shapes[age] = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, maxHeight * (age + 1) / (this.m_7419_() + 1.0D), 16.0D);
	}

	@Override
	public IntegerProperty m_7959_()
	{
		return SkyCropBlock.AGE;
	}

	@Override
	public int m_7419_()
	{
		// This must match the top of AGE, because the outline array is sized from it.
		return 3;
	}

	@Override
	protected ItemLike m_6404_()
	{
		// The supplier is read only here, when the seed is needed, so the item may be made after
		// this block.
		return this.seed.get();
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Sky farmland is not vanilla farmland, so any farmland is accepted.
		return state.m_60734_() instanceof FarmBlock;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		// AGE runs 0 to 3, which matches the four outlines, so the index always fits.
		return this.shapes[state.m_61143_(this.m_7959_())];
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// The parent's definition is not called, so AGE is the only age property this block has.
		builder.m_61104_(SkyCropBlock.AGE);
	}
}
