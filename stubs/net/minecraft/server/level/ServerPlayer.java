// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: a player on the server, with its server, advancements and game mode.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player
{
	private final MinecraftServer server;
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile)
	{
		super(level, new BlockPos(0, 0, 0), 0.0F, profile);
		this.server = server;
	}

	public PlayerAdvancements m_8960_()
	{
		return this.advancements;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot)
	{
		this.m_7678_(x, y, z, yRot, xRot);
	}

	public void m_9230_()
	{
	}

	/**
	 * As the game does: the player takes the game mode and its abilities.
	 */
	public void setGameMode(GameType gameMode)
	{
		this.gameMode = gameMode;
		gameMode.updatePlayerAbilities(this.m_150110_());
	}

	@Override
	public boolean m_5833_()
	{
		return this.gameMode == GameType.SPECTATOR;
	}

	@Override
	public boolean m_7500_()
	{
		return this.gameMode == GameType.CREATIVE;
	}
}
