// Stand-in for Minecraft's net.minecraft.world.level.GameRules: the game rules the mod reads, with their default values.
package net.minecraft.world.level;

public class GameRules
{
	public static final GameRules.Key<GameRules.BooleanValue> f_46133_ = new GameRules.Key<>("keepInventory", false);
	public static final GameRules.Key<GameRules.BooleanValue> f_46135_ = new GameRules.Key<>("doMobLoot", true);

	public boolean m_46207_(GameRules.Key<GameRules.BooleanValue> key)
	{
		return key.defaultValue;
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
	}
}
