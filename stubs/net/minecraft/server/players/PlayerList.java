// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players on a server, with what each saved on leaving, its statistics and its advancements.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList
{
	private final List<ServerPlayer> players = new ArrayList<>();
	// As the world's player data folder: each player's save, by UUID.
	private final Map<UUID, CompoundTag> playerData = new HashMap<>();
	private final Map<UUID, StatsCounter> stats = new HashMap<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

	public List<ServerPlayer> m_11314_()
	{
		return this.players;
	}

	/**
	 * As the player list does with a joining player: one who has played here before loads its
	 * save.
	 */
	public void load(ServerPlayer player)
	{
		CompoundTag saved = this.playerData.get(player.m_142081_());
		if (saved != null)
			player.m_20258_(saved);
	}

	/**
	 * As the player list does with a player who leaves: the player is saved, and leaves the list
	 * and its level.
	 */
	public void remove(ServerPlayer player)
	{
		this.playerData.put(player.m_142081_(), player.saveWithoutId(new CompoundTag()));
		this.players.remove(player);
		player.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
	}

	/**
	 * As the player list does when a player respawns, after death or back from the End with all it
	 * had: the old player leaves its level, its capabilities gone, and a new one in the overworld
	 * with its id copies it through Forge's clone event, takes its place, its client is sent
	 * there, and it is respawned.
	 */
	public ServerPlayer respawn(ServerPlayer player, boolean keepEverything)
	{
		ClientPacketListener client = player.client();
		this.players.remove(player);
		player.m_142687_(Entity.RemovalReason.DISCARDED);
		player.invalidateCaps();
		// Always the overworld here; Minecraft uses the player's respawn dimension when that is
		// still valid.
		ServerLevel level = player.m_20194_().m_129880_(Level.f_46428_);
		ServerPlayer respawned = new ServerPlayer(player.m_20194_(), level, player.m_36316_());
		respawned.setId(player.m_142049_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, !keepEverything));
		this.players.add(respawned);
		if (client != null)
			client.join(level, respawned);
		level.m_7967_(respawned);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
		return respawned;
	}

	public StatsCounter getPlayerStats(Player player)
	{
		// Stats start empty here; Minecraft loads each player's stats from the world's stats
		// folder.
		return this.stats.computeIfAbsent(player.m_142081_(), id -> new StatsCounter());
	}

	/**
	 * As the player list does: each player's advancements are kept by UUID, so they last through
	 * respawning and logging out, and they are the given player's now.
	 */
	public PlayerAdvancements getPlayerAdvancements(ServerPlayer player)
	{
		PlayerAdvancements advancements = this.advancements.computeIfAbsent(player.m_142081_(), id -> new PlayerAdvancements(player));
		advancements.setPlayer(player);
		return advancements;
	}
}
