// Stand-in for the maker's remote supporter-perks service: no player has a rank here, and refresh fetches nothing.
package com.zalrovia.supporter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

public class SupporterService
{
	private final Map<UUID, Rank> ranks = new ConcurrentHashMap<>();

	public Rank getRank(Player player)
	{
		return this.ranks.getOrDefault(player.m_142081_(), Rank.NONE);
	}

	/**
	 * Only a test's own call sets a rank; nothing in the game or the launcher does.
	 */
	public void setRank(UUID player, Rank rank)
	{
		this.ranks.put(player, rank);
	}

	public void refresh()
	{
	}

	public enum Rank
	{
		NONE(false, false),
		SUPPORTER(true, false),
		DEVELOPER(true, true);

		private final boolean perks, developer;

		Rank(boolean perks, boolean developer)
		{
			this.perks = perks;
			this.developer = developer;
		}

		public boolean hasPerks()
		{
			return this.perks;
		}

		public boolean isDeveloper()
		{
			return this.developer;
		}
	}
}
