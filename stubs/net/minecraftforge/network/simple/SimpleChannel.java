// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: keeps each message's encoder, decoder and handler, and hands a sent message through them on this machine, to its client where the target holds it or to the server from the player it plays.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel
{
	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer)
	{
		// The index goes unused here, where Forge writes it as the message's discriminator.
		this.messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message)
	{
		if (target.reachesThisClient())
			this.deliver(message, null);
	}

	public <M> void sendToServer(M message)
	{
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		if (player != null)
			this.deliver(message, player.f_108617_.player());
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, @Nullable ServerPlayer sender)
	{
		Message<M> registered = (Message<M>) this.messages.get(message.getClass());
		if (registered == null)
			return;
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		registered.encoder().accept(message, buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// The message is decoded and handled at once within the sending call, where Forge does
		// this on the receiving side of the connection.
		registered.consumer().accept(registered.decoder().apply(buffer), () -> context);
	}

	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer)
	{
	}
}
