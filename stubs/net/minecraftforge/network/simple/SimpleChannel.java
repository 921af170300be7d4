// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: keeps each message's encoder, decoder and handler, and hands a sent message through them on this machine.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel
{
	// The player who last logged in to this machine's server sends what the client sends.
	private static ServerPlayer connected;
	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	static
	{
		MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent event) ->
		{
			if (event.getPlayer() instanceof ServerPlayer player)
				connected = player;
		});
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer)
	{
		this.messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message)
	{
		this.deliver(message, null);
	}

	public <M> void sendToServer(M message)
	{
		this.deliver(message, connected);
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
		registered.consumer().accept(registered.decoder().apply(buffer), () -> context);
	}

	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer)
	{
	}
}
