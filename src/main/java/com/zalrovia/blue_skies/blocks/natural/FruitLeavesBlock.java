package com.zalrovia.blue_skies.blocks.natural;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Leaves that bear fruit. Leaves that CAN_GROW ripen to GROWN on a random tick; picking a GROWN
 * leaf drops the fruit and sets it back to CAN_GROW. The default CANT_GROW leaves never bear.
 */
public class FruitLeavesBlock extends SkyLeavesBlock
{
	public static final EnumProperty<Growth> GROWTH = EnumProperty.m_61587_("growth", Growth.class);

	/**
	 * One random tick in this many ripens a leaf that can grow.
	 */
	private static final int RIPEN_CHANCE = 10;

	private final Supplier<Item> fruit;

	public FruitLeavesBlock(BlockBehaviour.Properties props, Supplier<Item> fruit)
	{
		super(props);
		this.fruit = fruit;
		this.m_49959_(this.m_49966_().m_61124_(GROWTH, Growth.CANT_GROW));
	}

	@Override
	public boolean m_6724_(BlockState state)
	{
		// Leaves that can still ripen keep ticking even where they would not decay.
		return super.m_6724_(state) || state.m_61143_(GROWTH) == Growth.CAN_GROW;
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		super.m_7455_(state, level, pos, rand);

		// Decay may have removed the leaf in the call above, so the current state is read again.
		BlockState current = level.m_8055_(pos);
		// With RIPEN_CHANCE at 10, about one CAN_GROW tick in ten ripens. GROWN and CANT_GROW
		// leaves are left alone.
		if (current.m_60713_(this) && current.m_61143_(GROWTH) == Growth.CAN_GROW && rand.nextInt(RIPEN_CHANCE) == 0)
			level.m_46597_(pos, current.m_61124_(GROWTH, Growth.GROWN));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		// Only a ripe leaf reacts. Anything else passes, so the held item can still be used on it.
		if (state.m_61143_(GROWTH) == Growth.GROWN)
		{
			// The fruit drops at the leaf's own position, and with no player given the sound
			// reaches every player nearby.
			Block.m_49840_(level, pos, new ItemStack(this.fruit.get()));
			level.m_5594_((Player) null, pos, SoundEvents.f_11990_, SoundSource.BLOCKS, 1.0F, 1.0F);
			// Goes back to CAN_GROW, never CANT_GROW, so a picked leaf keeps bearing.
			level.m_46597_(pos, state.m_61124_(GROWTH, Growth.CAN_GROW));

			return InteractionResult.SUCCESS;
		}

		return InteractionResult.PASS;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// The parent's leaf properties are kept, and GROWTH is added after them.
		super.m_7926_(builder);
		builder.m_61104_(GROWTH);
	}

	/**
	 * These names are what block state files and commands use, so renaming one breaks them.
	 */
	public static enum Growth implements StringRepresentable
	{
		CANT_GROW("cant_grow"),
		CAN_GROW("can_grow"),
		GROWN("grown");

		private final String name;

		Growth(String name)
		{
			this.name = name;
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}
	}
}
