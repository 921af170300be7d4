// Stand-in for Minecraft's net.minecraft.world.level.EntityGetter: finds the entities of a level inside a box, and its players.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter
{
	List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter);

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	List<? extends Player> m_6907_();

	default List<Entity> m_45933_(@Nullable Entity except, AABB box)
	{
		return this.m_6249_(except, box, entity -> true);
	}

	default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box)
	{
		return this.m_6443_(type, box, entity -> true);
	}

	/**
	 * This stub ignores the boolean and weighs every player, while the game's version always skips
	 * spectators and also skips creative players when the boolean is true.
	 */
	@Nullable
	default Player m_45924_(double x, double y, double z, double distance, boolean creativeToo)
	{
		Player nearest = null;
		double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
		for (Player player : this.m_6907_())
		{
			double d = player.m_20275_(x, y, z);
			if (d < best)
			{
				best = d;
				nearest = player;
			}
		}
		return nearest;
	}

	@Nullable
	default Player m_45930_(Entity entity, double distance)
	{
		return this.m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false);
	}

	@Nullable
	default Player m_46003_(UUID id)
	{
		for (Player player : this.m_6907_())
			if (id.equals(player.m_142081_()))
				return player;
		return null;
	}
}
