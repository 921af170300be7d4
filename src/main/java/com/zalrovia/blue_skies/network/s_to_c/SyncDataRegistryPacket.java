/*
 * The server pushes a synced data manager to the client as a byte id plus an NBT tag. The decoder
 * uses the id to find the matching manager through BlueSkiesData.getSyncedManager and has it build
 * the received one with fromNBT. The handler then installs it with setData, clears
 * BlueJournalScreen.savedScreen, and logs the manager's m_7812_ value.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.managers.SkiesSyncedDataManager;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncDataRegistryPacket
{
	private final byte id;
	private final SkiesSyncedDataManager<?, ?, ?> manager;

	/**
	 * The int id is cast to byte, so values outside byte range wrap; for example, 300 is stored as
	 * 44.
	 */
	public SyncDataRegistryPacket(int id, SkiesSyncedDataManager<?, ?, ?> manager)
	{
		this.id = (byte) id;
		this.manager = manager;
	}

	public static void encoder(SyncDataRegistryPacket packet, FriendlyByteBuf buff)
	{
		// The id must precede the tag, because the decoder needs it first to choose which manager
		// parses the tag.
		buff.writeByte(packet.id);
		buff.m_130079_(packet.manager.toNBT());
	}

	public static SyncDataRegistryPacket decoder(FriendlyByteBuf buff)
	{
		byte id = buff.readByte();

		CompoundTag data = buff.m_130260_();

		return new SyncDataRegistryPacket(id, BlueSkiesData.getSyncedManager(id).fromNBT(data));
	}

	public static void handler(SyncDataRegistryPacket packet, Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			// The cached journal screen is cleared in the same client task that swaps in the new
			// data.
			BlueJournalScreen.savedScreen = null;
			BlueSkiesData.getSyncedManager(packet.id).setData(packet.manager);
			BlueSkies.LOGGER.info("Recieved {} from the server", packet.manager.m_7812_());
		}));
		context.get().setPacketHandled(true);
	}
}
