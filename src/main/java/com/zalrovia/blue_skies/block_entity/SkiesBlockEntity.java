/*
 * Routes both the update tag and the data packet through a subclass's m_183515_ and m_142466_, so
 * the same NBT that is saved is also what the client receives and loads.
 */
package com.zalrovia.blue_skies.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SkiesBlockEntity extends BlockEntity
{
	public SkiesBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(type, pos, state);
	}

	@Override
	public CompoundTag m_5995_()
	{
		// Builds a fresh tag on each call using the same writer as saving.
		CompoundTag nbt = new CompoundTag();
		this.m_183515_(nbt);

		return nbt;
	}

	@Override
	public void handleUpdateTag(CompoundTag nbt)
	{
		this.m_142466_(nbt);
	}

	/**
	 * Because this method is final, subclasses cannot change how the packet is built. Its content
	 * comes from Forge's serializeNBT, and m_183216_ returns this packet.
	 */
	public final ClientboundBlockEntityDataPacket getUpdatePacket()
	{
		return ClientboundBlockEntityDataPacket.m_195642_(this, (type) -> type.serializeNBT());
	}

	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
	{
		// Loads the packet's tag with the same reader used for a save.
		this.m_142466_(pkt.m_131708_());
	}

	@Override
	public Packet m_183216_()
	{
		return this.getUpdatePacket();
	}
}
