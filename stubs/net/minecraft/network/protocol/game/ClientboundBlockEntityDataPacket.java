// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket: a block entity's position, type and NBT.
package net.minecraft.network.protocol.game;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<Object>
{
	private final BlockPos pos;
	private final CompoundTag tag;

	private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag)
	{
		this.pos = pos;
		this.tag = tag;
	}

	public static ClientboundBlockEntityDataPacket m_195642_(BlockEntity blockEntity, Function<BlockEntity, CompoundTag> tagMaker)
	{
		// This stub stores no block entity type and keeps an empty tag as it is, while Minecraft
		// stores the type and null instead.
		return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), tagMaker.apply(blockEntity));
	}

	public CompoundTag m_131708_()
	{
		return this.tag;
	}
}
