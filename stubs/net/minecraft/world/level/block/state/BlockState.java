// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: one state of a block, with its property values.
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase
{
	public static final Codec<BlockState> f_61039_ = Registry.f_122824_.m_194605_().xmap(Block::m_49966_, BlockState::m_60734_);

	public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		super(owner, values);
	}

	@Override
	protected BlockState m_7160_()
	{
		return this;
	}

	/**
	 * Ignores its arguments, whereas Forge lets the block answer per position and entity.
	 */
	public float getFriction(LevelReader level, BlockPos pos, @Nullable Entity entity)
	{
		return this.m_60734_().m_49958_();
	}

	public int getLightEmission(BlockGetter level, BlockPos pos)
	{
		return this.m_60791_();
	}

	public BlockState rotate(LevelAccessor level, BlockPos pos, Rotation rotation)
	{
		return this.m_60717_(rotation);
	}
}
