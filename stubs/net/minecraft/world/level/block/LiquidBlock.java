// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock: the block of a fluid, with its level; a bucket takes up its source.
package net.minecraft.world.level.block;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block implements BucketPickup
{
	public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
	private final Supplier<? extends FlowingFluid> supplier;

	public LiquidBlock(Supplier<? extends FlowingFluid> supplier, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.supplier = supplier;
		this.m_49959_(this.m_49966_().m_61124_(f_54688_, 0));
	}

	public FlowingFluid getFluid()
	{
		return this.supplier.get();
	}

	/**
	 * As the game does: a source is taken up into its fluid's bucket, leaving air.
	 */
	@Override
	public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state)
	{
		if (state.m_61143_(f_54688_) != 0)
			return ItemStack.f_41583_;
		level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
		return new ItemStack(this.supplier.get().m_6859_());
	}

	@Override
	public Optional<SoundEvent> m_142298_()
	{
		return this.supplier.get().m_142520_();
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// The block state is ignored here, so every level gives the same fluid state, unlike
		// Minecraft, where it follows the block's level.
		return this.supplier.get().m_76145_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_54688_);
	}
}
