// Stand-in for Minecraft's net.minecraft.world.entity.item.FallingBlockEntity: a block in motion, keeping its state and start position; it never lands here.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity
{
	private BlockState blockState = Blocks.f_49992_.m_49966_();
	private BlockPos startPos = BlockPos.f_121853_;

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level)
	{
		super(type, level);
	}

	public BlockState m_31980_()
	{
		return this.blockState;
	}

	public void m_31959_(BlockPos pos)
	{
		this.startPos = pos;
	}

	public BlockPos m_31978_()
	{
		return this.startPos;
	}

	@Override
	protected void m_8097_()
	{
	}

	/**
	 * Reading and, below, writing save data do nothing here; Minecraft stores the block state and
	 * fall time.
	 */
	@Override
	protected void m_7378_(CompoundTag compound)
	{
	}

	@Override
	protected void m_7380_(CompoundTag compound)
	{
	}

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
