// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: data kept at a block's position: its type, level, position and state, saved to and loaded from NBT.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity>
{
	private final BlockEntityType<?> type;
	@Nullable
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	protected boolean f_58859_;
	private BlockState blockState;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(BlockEntity.class);
		this.type = type;
		this.f_58858_ = pos.m_7949_();
		this.blockState = state;
	}

	public void m_142339_(Level level)
	{
		this.f_58857_ = level;
	}

	public BlockPos m_58899_()
	{
		return this.f_58858_;
	}

	public BlockState m_58900_()
	{
		return this.blockState;
	}

	public BlockEntityType<?> m_58903_()
	{
		return this.type;
	}

	public void m_142466_(CompoundTag tag)
	{
	}

	protected void m_183515_(CompoundTag tag)
	{
	}

	/**
	 * Unlike Forge, which also writes the id and position, this stub saves only what the subclass
	 * writes.
	 */
	public CompoundTag serializeNBT()
	{
		CompoundTag tag = new CompoundTag();
		this.m_183515_(tag);
		return tag;
	}

	public void deserializeNBT(CompoundTag tag)
	{
		this.m_142466_(tag);
	}

	public CompoundTag m_5995_()
	{
		return new CompoundTag();
	}

	public void handleUpdateTag(CompoundTag tag)
	{
		this.m_142466_(tag);
	}

	@Nullable
	public Packet<?> m_183216_()
	{
		return null;
	}

	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet)
	{
	}

	/**
	 * Does nothing in this stub; in Minecraft it marks the chunk as needing to be saved.
	 */
	public void m_6596_()
	{
	}

	public void m_7651_()
	{
		this.f_58859_ = true;
		this.invalidateCaps();
	}
}
