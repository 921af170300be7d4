// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacements: keeps each mob type's spawn placement and rule (the game's own for its mobs the skies spawn), which spawning checks; Forge's placement types, its own ones made by create included.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.TriPredicate;

public class SpawnPlacements
{
	private static final Map<EntityType<?>, SpawnPlacements.Data> DATA_BY_TYPE = new HashMap<>();

	// The game's own rules for those of its mobs that the skies' spawns name.
	static
	{
		m_21754_(EntityType.f_20554_, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
		m_21754_(EntityType.f_20556_, SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_186237_);
		m_21754_(EntityType.f_20519_, SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_186237_);
	}

	public static <T extends Mob> void m_21754_(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate)
	{
		// A second registration for a type replaces the first here; the game throws on a
		// duplicate.
		DATA_BY_TYPE.put(type, new SpawnPlacements.Data(heightmap, placement, predicate));
	}

	public static SpawnPlacements.Type getPlacementType(EntityType<?> type)
	{
		SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
		return data == null ? SpawnPlacements.Type.NO_RESTRICTIONS : data.placement;
	}

	/**
	 * The type's registered rule; a type with none may spawn anywhere.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, Random random)
	{
		SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
		return data == null || ((SpawnPlacements.SpawnPredicate<T>) data.predicate).test(type, level, reason, pos, random);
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

	/**
	 * Forge's extensible enum of placements, each with the test of a spot; here the types are
	 * plain instances, so create makes a new one.
	 */
	public static final class Type
	{
		public static final SpawnPlacements.Type ON_GROUND = new SpawnPlacements.Type((level, pos, type) -> level.m_8055_(pos.m_7495_()).isValidSpawn(level, pos.m_7495_(), type) && NaturalSpawner.m_47056_(level, pos, level.m_8055_(pos), level.m_6425_(pos), type) && NaturalSpawner.m_47056_(level, pos.m_7494_(), level.m_8055_(pos.m_7494_()), level.m_6425_(pos.m_7494_()), type));
		public static final SpawnPlacements.Type IN_WATER = new SpawnPlacements.Type((level, pos, type) -> level.m_6425_(pos).m_76153_(FluidTags.f_13131_) && level.m_6425_(pos.m_7495_()).m_76153_(FluidTags.f_13131_) && !level.m_8055_(pos.m_7494_()).m_60796_(level, pos.m_7494_()));
		public static final SpawnPlacements.Type NO_RESTRICTIONS = new SpawnPlacements.Type((level, pos, type) -> true);
		private final TriPredicate<LevelReader, BlockPos, EntityType<? extends Mob>> predicate;

		private Type(TriPredicate<LevelReader, BlockPos, EntityType<? extends Mob>> predicate)
		{
			this.predicate = predicate;
		}

		public static SpawnPlacements.Type create(String name, TriPredicate<LevelReader, BlockPos, EntityType<? extends Mob>> predicate)
		{
			// The name is ignored here.
			return new SpawnPlacements.Type(predicate);
		}

		@SuppressWarnings("unchecked")
		public boolean canSpawnAt(LevelReader level, BlockPos pos, EntityType<?> type)
		{
			return this.predicate.test(level, pos, (EntityType<? extends Mob>) type);
		}
	}
}
