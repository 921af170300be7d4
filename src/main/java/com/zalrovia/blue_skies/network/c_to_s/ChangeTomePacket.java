/*
 * Client-to-server message carrying a container id and a golem flag. The handler queues the work
 * for the game thread. There the flag is passed to SummoningTableMenu.onTomeButtonPressed only
 * when the sender's f_36096_ matches both that id and that type. A sound is then played and the
 * TOMES_CHANGED stat is bumped.
 */
package com.zalrovia.blue_skies.network.c_to_s;

import com.zalrovia.blue_skies.client.gui.menu.SummoningTableMenu;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.registries.SkiesStats;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ChangeTomePacket
{
	private int containerId;
	private boolean enablingGolems;

	public ChangeTomePacket(int containerId, boolean golemsEnabled)
	{
		this.containerId = containerId;
		this.enablingGolems = golemsEnabled;
	}

	/**
	 * Writes the int and then the boolean; the decoder reads in this same order, and swapping
	 * either side would read the flag out of the id's bytes.
	 */
	public static void encoder(ChangeTomePacket packet, FriendlyByteBuf buff)
	{
		buff.writeInt(packet.containerId);
		buff.writeBoolean(packet.enablingGolems);
	}

	public static ChangeTomePacket decoder(FriendlyByteBuf buff)
	{
		return new ChangeTomePacket(buff.readInt(), buff.readBoolean());
	}

	public static void handler(ChangeTomePacket packet, Supplier<NetworkEvent.Context> context)
	{
		// getSender is called inside the queued task, so it is resolved on the thread that runs
		// the work.
		context.get().enqueueWork(() -> handlePacket(packet, context.get().getSender()));
		context.get().setPacketHandled(true);
	}

	private static void handlePacket(ChangeTomePacket packet, Player player)
	{
		// The checks run in order: f_36096_ is present, its f_38840_ equals the sent id, m_5833_
		// is false, and it is a SummoningTableMenu. A stale id from a screen that has since
		// changed fails the second check and nothing happens.
		if (player.f_36096_ != null && player.f_36096_.f_38840_ == packet.containerId && !player.m_5833_() && player.f_36096_ instanceof SummoningTableMenu)
		{
			((SummoningTableMenu) player.f_36096_).onTomeButtonPressed(packet.enablingGolems);
			// Pitch is nextFloat() * 0.1 + 0.9, so it falls between 0.9 and 1.0; for example, a
			// roll of 0.5 gives 0.95.
			player.f_19853_.m_5594_(null, player.m_142538_(), SkiesSounds.BLOCK_SUMMONING_TABLE_TOME_CHANGE, SoundSource.BLOCKS, 1.0F, (player.f_19853_.f_46441_.nextFloat() * 0.1F) + 0.9F);
			player.m_36220_(SkiesStats.TOMES_CHANGED);
		}
	}
}
