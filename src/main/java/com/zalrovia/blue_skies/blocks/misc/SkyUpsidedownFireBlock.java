/*
 * A fire that hangs from the underside of a block and otherwise behaves as SkyFireBlock. Its
 * outline is a thin slab at the top of its space. It stays only while the block above has a sturdy
 * downward face. It never lights a portal.
 */
package com.zalrovia.blue_skies.blocks.misc;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A sky fire burning downward from the underside of a block. It opens no portal.
 */
public class SkyUpsidedownFireBlock extends SkyFireBlock
{
	/**
	 * Spans y 15 to 16 in sixteenths, so the outline is the top pixel of the block, pressed
	 * against the ceiling.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(0.0D, 15.0D, 0.0D, 16.0D, 16.0D, 16.0D);

	public SkyUpsidedownFireBlock(Supplier<MobEffectInstance> effect)
	{
		// The second supplier always yields null.
		super(effect, () -> null);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return SkyUpsidedownFireBlock.SHAPE;
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		BlockPos above = pos.m_7494_();
		// The block above must present a sturdy face downward; if that block is removed or
		// changed, this check fails.
		return level.m_8055_(above).m_60783_(level, above, Direction.DOWN);
	}

	@Override
	public boolean lightPortal(Level level, BlockPos pos, boolean open)
	{
		return false;
	}
}
