/*
 * The server tells the client which toast to show with a single byte id. The handler runs only on
 * the client dist and picks one of three kinds: journal unlock, boss room death, or key trade
 * unlock. Each is built from SkiesToast.Builder and started with beginDisplaying.
 */
package com.zalrovia.blue_skies.network.s_to_c;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.gui.toast.SkiesToast;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class DisplayToastPacket
{
	private byte toastId;

	public DisplayToastPacket(byte toastIdIn)
	{
		this.toastId = toastIdIn;
	}

	public static void encoder(DisplayToastPacket packet, FriendlyByteBuf buff)
	{
		buff.writeByte(packet.toastId);
	}

	public static DisplayToastPacket decoder(FriendlyByteBuf buff)
	{
		return new DisplayToastPacket(buff.readByte());
	}

	public static void handler(DisplayToastPacket packet, Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void handlePacket(DisplayToastPacket packet)
	{
		// Zero and negative ids both give the journal toast. Its description key depends on
		// whether the local player's SkiesPlayer data reports hasUsedBlueLore.
		if (packet.toastId <= 0)
		{
			SkiesPlayer.ifPresent(Minecraft.m_91087_().f_91074_, skyPlayer -> {
				builder().withTitle(StringUtil.getBasicKey("toasts", "unlock_journal_entry")).withDesc(StringUtil.getBasicKey("toasts", !skyPlayer.hasUsedBlueLore() ? "unlock_journal_entry_no_book.desc" : "unlock_journal_entry.desc")).withSound(SoundEvents.f_12493_).build().beginDisplaying();
			});
		} else if (packet.toastId == 1)
		{
			builder().withTitle(StringUtil.getBasicKey("toasts", "boss_room_death")).withDesc(StringUtil.getBasicKey("toasts", "boss_room_death.desc")).withDisplayItem(SkiesBlocks.bright_blinding_keystone).build().beginDisplaying();
		} else
		{
			int start = 15;
			// Ids above 1 choose a key relative to start 15: id 16 gives the nature key, 17 the
			// poison key, and any other value, such as 2 or 18, the blinding key.
			Item key = packet.toastId == (start + 1) ? SkiesItems.nature_key : packet.toastId == (start + 2) ? SkiesItems.poison_key : SkiesItems.blinding_key;

			// The string from m_135815_ of the item's registry name is spliced into the
			// description key, so a result x produces unlock_x_trade.
			String keyName = key.getRegistryName().m_135815_();

			builder().withTitle(StringUtil.getBasicKey("toasts", "unlock_key_trade")).withDesc(StringUtil.getBasicKey("toasts", "unlock_" + keyName + "_trade")).withDisplayItem(key).build().beginDisplaying();
		}
	}

	/**
	 * Every branch starts from a builder obtained through SkiesToast.Builder.get().
	 */
	@OnlyIn(Dist.CLIENT)
	private static SkiesToast.Builder builder()
	{
		return SkiesToast.Builder.get();
	}
}
