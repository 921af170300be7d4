// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacements: keeps each mob type's spawn placement rule.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.TriPredicate;

public class SpawnPlacements
{
	private static final Map<EntityType<?>, SpawnPlacements.Data> DATA_BY_TYPE = new HashMap<>();

	public static <T extends Mob> void m_21754_(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate)
	{
		DATA_BY_TYPE.put(type, new SpawnPlacements.Data(heightmap, placement, predicate));
	}

	static class Data
	{
		final Heightmap.Types heightMap;
		final SpawnPlacements.Type placement;
		final SpawnPlacements.SpawnPredicate<?> predicate;

		Data(Heightmap.Types heightMap, SpawnPlacements.Type placement, SpawnPlacements.SpawnPredicate<?> predicate)
		{
			this.heightMap = heightMap;
			this.placement = placement;
			this.predicate = predicate;
		}
	}

	@FunctionalInterface
	public interface SpawnPredicate<T extends Entity>
	{
		boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, Random random);
	}

	public enum Type
	{
		ON_GROUND,
		IN_WATER;

		@Nullable
		public static SpawnPlacements.Type create(String name, TriPredicate<LevelReader, BlockPos, EntityType<? extends Mob>> predicate)
		{
			return null;
		}
	}
}
