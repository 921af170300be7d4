// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: says which clients a message goes to, so whether this machine's client is one of them.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T>
{
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> player.client() != null);
	// The client's level follows its player, so it is in the player's dimension.
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(dimension ->
	{
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		return level != null && level.m_46472_() == dimension;
	});
	private final Predicate<T> reachesThisClient;

	private PacketDistributor(Predicate<T> reachesThisClient)
	{
		this.reachesThisClient = reachesThisClient;
	}

	/**
	 * Keeps only whether this machine's client is reached; Forge's target addresses network
	 * connections.
	 */
	public PacketTarget with(Supplier<T> input)
	{
		return new PacketTarget(this.reachesThisClient.test(input.get()));
	}

	public record PacketTarget(boolean reachesThisClient)
	{
	}
}
