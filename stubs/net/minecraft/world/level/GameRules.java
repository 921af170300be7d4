// Stand-in for Minecraft's net.minecraft.world.level.GameRules: the game rules the mod reads, each at its default value until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules
{
	public static final GameRules.Key<GameRules.BooleanValue> f_46133_ = new GameRules.Key<>("keepInventory", false);
	public static final GameRules.Key<GameRules.BooleanValue> DO_MOB_SPAWNING = new GameRules.Key<>("doMobSpawning", true);
	public static final GameRules.Key<GameRules.BooleanValue> DO_WEATHER_CYCLE = new GameRules.Key<>("doWeatherCycle", true);
	public static final GameRules.Key<GameRules.BooleanValue> f_46135_ = new GameRules.Key<>("doMobLoot", true);
	private final Map<GameRules.Key<GameRules.BooleanValue>, GameRules.BooleanValue> rules = new HashMap<>();

	public boolean m_46207_(GameRules.Key<GameRules.BooleanValue> key)
	{
		return this.getRule(key).get();
	}

	public GameRules.BooleanValue getRule(GameRules.Key<GameRules.BooleanValue> key)
	{
		return this.rules.computeIfAbsent(key, k -> new GameRules.BooleanValue(k.defaultValue));
	}

	public static final class Key<T>
	{
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue)
		{
			this.id = id;
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString()
		{
			return this.id;
		}
	}

	public static class BooleanValue
	{
		private boolean value;

		BooleanValue(boolean value)
		{
			this.value = value;
		}

		public boolean get()
		{
			return this.value;
		}

		/**
		 * As the game's gamerule command does.
		 */
		public void set(boolean value, @Nullable MinecraftServer server)
		{
			// This stub ignores the server, while the game's rule then runs its change callback
			// with it.
			this.value = value;
		}
	}
}
