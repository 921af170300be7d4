// Stand-in for Minecraft's net.minecraft.world.level.biome.MobSpawnSettings: a biome's mob spawns by category and their spawn costs, kept as built.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.random.Weight;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings
{
	private final Map<MobCategory, WeightedRandomList<MobSpawnSettings.SpawnerData>> spawners;
	private final Map<EntityType<?>, MobSpawnSettings.MobSpawnCost> mobSpawnCosts;

	private MobSpawnSettings(Map<MobCategory, WeightedRandomList<MobSpawnSettings.SpawnerData>> spawners, Map<EntityType<?>, MobSpawnSettings.MobSpawnCost> mobSpawnCosts)
	{
		this.spawners = spawners;
		this.mobSpawnCosts = mobSpawnCosts;
	}

	public WeightedRandomList<MobSpawnSettings.SpawnerData> getMobs(MobCategory category)
	{
		return this.spawners.getOrDefault(category, WeightedRandomList.m_146328_(List.of()));
	}

	public static class Builder
	{
		private final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
		private final Map<EntityType<?>, MobSpawnSettings.MobSpawnCost> mobSpawnCosts = new HashMap<>();

		public MobSpawnSettings.Builder m_48376_(MobCategory category, MobSpawnSettings.SpawnerData data)
		{
			this.spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
			return this;
		}

		public MobSpawnSettings.Builder m_48370_(EntityType<?> type, double charge, double energyBudget)
		{
			this.mobSpawnCosts.put(type, new MobSpawnSettings.MobSpawnCost(energyBudget, charge));
			return this;
		}

		public MobSpawnSettings m_48381_()
		{
			Map<MobCategory, WeightedRandomList<MobSpawnSettings.SpawnerData>> built = new EnumMap<>(MobCategory.class);
			this.spawners.forEach((category, list) -> built.put(category, WeightedRandomList.m_146328_(list)));
			return new MobSpawnSettings(built, new HashMap<>(this.mobSpawnCosts));
		}
	}

	public static class MobSpawnCost
	{
		/**
		 * These costs have no getters here, unlike the game's MobSpawnCost, which exposes both
		 * values.
		 */
		private final double energyBudget;
		private final double charge;

		MobSpawnCost(double energyBudget, double charge)
		{
			this.energyBudget = energyBudget;
			this.charge = charge;
		}
	}

	public static class SpawnerData implements WeightedEntry
	{
		public final EntityType<?> type;
		public final int minCount;
		public final int maxCount;
		private final Weight weight;

		public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount)
		{
			// Keeps the given type as it is, whereas the game's SpawnerData swaps a type of the
			// misc category for the pig.
			this.type = type;
			this.weight = Weight.m_146282_(weight);
			this.minCount = minCount;
			this.maxCount = maxCount;
		}

		@Override
		public Weight m_142631_()
		{
			return this.weight;
		}
	}
}
