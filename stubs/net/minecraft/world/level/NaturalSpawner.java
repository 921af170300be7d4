// Stand-in for Minecraft's net.minecraft.world.level.NaturalSpawner: the natural spawning of mobs about players, by category under the game's caps, from the biome's or a structure's spawns, where the placement, the type's rule and Forge's spawn check allow; and the empty-space test.
package net.minecraft.world.level;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public final class NaturalSpawner
{
	// The structures with spawns of their own, as Forge gathers them once.
	private static final Lazy<List<StructureFeature<?>>> STRUCTURES_WITH_SPAWNS = Lazy.of(() -> ForgeRegistries.STRUCTURE_FEATURES.getValues().stream().filter(structure -> Arrays.stream(MobCategory.values()).anyMatch(category -> !structure.getDefaultSpawnList(category).isEmpty())).toList());

	private NaturalSpawner()
	{
	}

	/**
	 * Only these two tests; the game also refuses redstone signal sources and blocks dangerous to
	 * the type, which is ignored here.
	 */
	public static boolean m_47056_(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type)
	{
		return !state.m_60838_(level, pos) && fluid.m_76178_();
	}

	/**
	 * As the server's chunk tick does while the doMobSpawning rule holds and a player is about:
	 * the mobs are counted by category; then each loaded chunk with a player within 128 blocks of
	 * its middle spawns each category under its caps: monsters not on peaceful, animals only every
	 * 400 ticks. The sections given are those of the level that hold blocks.
	 */
	public static void spawnForLevel(ServerLevel level, Collection<BlockPos> sections)
	{
		List<ServerPlayer> players = level.m_6907_().stream().filter(player -> !player.m_5833_()).toList();
		if (players.isEmpty() || !level.m_46469_().m_46207_(GameRules.DO_MOB_SPAWNING))
			return;
		SpawnState state = new SpawnState(level, players);
		// Each chunk's lowest and highest section holding blocks, between which its heights lie.
		Map<ChunkPos, int[]> chunks = new HashMap<>();
		for (BlockPos section : sections)
			chunks.merge(new ChunkPos(section), new int[] { section.m_123342_(), section.m_123342_() + 15 }, (a, b) -> new int[] { Math.min(a[0], b[0]), Math.max(a[1], b[1]) });
		boolean persistent = level.m_46467_() % 400L == 0L;
		chunks.forEach((chunk, extent) ->
		{
			List<ServerPlayer> near = state.playersNear(chunk);
			if (near.isEmpty())
				return;
			for (MobCategory category : MobCategory.values())
				if (category != MobCategory.MISC && (category.isFriendly() || level.m_46791_() != Difficulty.PEACEFUL) && (persistent || !category.isPersistent()) && state.canSpawnForCategory(category, near))
				{
					// A spot in a random column of the chunk, as high as its top block's top.
					int x = (chunk.f_45578_ << 4) + level.f_46441_.nextInt(16), z = (chunk.f_45579_ << 4) + level.f_46441_.nextInt(16);
					int y = Mth.m_14072_(level.f_46441_, level.m_141937_(), level.height(Heightmap.Types.WORLD_SURFACE, x, z, extent[1], extent[0]));
					if (y >= level.m_141937_() + 1)
						spawnCategoryForPosition(category, level, new BlockPos(x, y, z), state);
				}
		});
	}

	/**
	 * As the game does: unless the spot is solid, three packs, each of up to four spots spread
	 * about it, at least 24 blocks from the nearest player; the first such spot draws the pack's
	 * mob and size from the spawns there, and each spot its placement and rules allow gets one.
	 */
	private static void spawnCategoryForPosition(MobCategory category, ServerLevel level, BlockPos start, SpawnState state)
	{
		if (level.m_8055_(start).m_60796_(level, start))
			return;
		int spawned = 0;
		for (int pack = 0; pack < 3; pack++)
		{
			int x = start.m_123341_(), z = start.m_123343_();
			MobSpawnSettings.SpawnerData data = null;
			SpawnGroupData group = null;
			int size = Mth.m_14165_(level.f_46441_.nextFloat() * 4.0F);
			for (int i = 0; i < size; i++)
			{
				x += level.f_46441_.nextInt(6) - level.f_46441_.nextInt(6);
				z += level.f_46441_.nextInt(6) - level.f_46441_.nextInt(6);
				BlockPos pos = new BlockPos(x, start.m_123342_(), z);
				Player player = level.m_45924_(x + 0.5D, pos.m_123342_(), z + 0.5D, -1.0D, false);
				double distance = player == null ? 0.0D : player.m_20275_(x + 0.5D, pos.m_123342_(), z + 0.5D);
				// The game also skips spots within 24 blocks of the world spawn point.
				if (distance <= 576.0D)
					continue;
				if (data == null)
				{
					Optional<MobSpawnSettings.SpawnerData> drawn = mobsAt(level, category, pos).m_146335_(level.f_46441_);
					if (drawn.isEmpty())
						break;
					data = drawn.get();
					size = data.minCount + level.f_46441_.nextInt(1 + data.maxCount - data.minCount);
				}
				// Spawn costs are not weighed here; the game also rejects a spot where the type's
				// charge would overrun its energy budget.
				if (!isValidSpawnPositionForType(level, category, data, pos, distance))
					continue;
				if (!(data.type.m_20615_(level) instanceof Mob mob))
					return;
				mob.m_7678_(x + 0.5D, pos.m_123342_(), z + 0.5D, level.f_46441_.nextFloat() * 360.0F, 0.0F);
				Event.Result check = ForgeEventFactory.canEntitySpawn(mob, level, MobSpawnType.NATURAL);
				if (check == Event.Result.DENY || check == Event.Result.DEFAULT && !isValidPositionForMob(level, mob, distance))
					continue;
				group = mob.m_6518_(level, level.m_6436_(mob.m_142538_()), MobSpawnType.NATURAL, group, null);
				level.m_7967_(mob);
				state.afterSpawn(mob);
				if (++spawned >= mob.m_5792_())
					return;
			}
		}
	}

	private static boolean isValidSpawnPositionForType(ServerLevel level, MobCategory category, MobSpawnSettings.SpawnerData data, BlockPos pos, double distance)
	{
		EntityType<?> type = data.type;
		double despawn = type.m_20674_().getDespawnDistance();
		return type.m_20674_() != MobCategory.MISC && distance <= despawn * despawn && mobsAt(level, category, pos).unwrap().contains(data) && SpawnPlacements.getPlacementType(type).canSpawnAt(level, pos, type) && SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.f_46441_) && level.m_45772_(type.getAABB(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D));
	}

	private static boolean isValidPositionForMob(ServerLevel level, Mob mob, double distance)
	{
		double despawn = mob.m_6095_().m_20674_().getDespawnDistance();
		return !(distance > despawn * despawn && mob.m_6785_(distance)) && mob.m_5545_(level, MobSpawnType.NATURAL);
	}

	/**
	 * As Forge's game does: within the bounds of a structure that has spawns of the category, the
	 * structure's; elsewhere the biome's.
	 */
	private static WeightedRandomList<MobSpawnSettings.SpawnerData> mobsAt(ServerLevel level, MobCategory category, BlockPos pos)
	{
		for (StructureFeature<?> structure : STRUCTURES_WITH_SPAWNS.get())
		{
			WeightedRandomList<MobSpawnSettings.SpawnerData> spawns = structure.getDefaultSpawnList(category);
			if (!spawns.isEmpty() && level.m_8595_().startsForFeature(SectionPos.m_123199_(pos), structure).stream().anyMatch(start -> start.getBoundingBox().m_71051_(pos)))
				return spawns;
		}
		return level.m_46857_(pos).getMobSettings().getMobs(category);
	}

	/**
	 * The mobs that count toward the caps, by category in all and about each player (in the
	 * chunks within 128 blocks of it); a category may spawn below its cap for the chunks about
	 * the players and below its cap about one of the players near the chunk.
	 */
	private static final class SpawnState
	{
		private final List<ServerPlayer> players;
		private final Map<MobCategory, Integer> counts = new EnumMap<>(MobCategory.class);
		private final Map<Player, Map<MobCategory, Integer>> localCounts = new HashMap<>();
		private int spawnableChunks = -1;

		SpawnState(ServerLevel level, List<ServerPlayer> players)
		{
			this.players = players;
			for (Mob mob : level.m_6443_(Mob.class, new AABB(-3.0E7D, -3.0E7D, -3.0E7D, 3.0E7D, 3.0E7D, 3.0E7D), mob -> !mob.m_8023_() && mob.m_6095_().m_20674_() != MobCategory.MISC))
				this.afterSpawn(mob);
		}

		void afterSpawn(Mob mob)
		{
			MobCategory category = mob.m_6095_().m_20674_();
			this.counts.merge(category, 1, Integer::sum);
			for (ServerPlayer player : this.playersNear(new ChunkPos(mob.m_142538_())))
				this.localCounts.computeIfAbsent(player, key -> new EnumMap<>(MobCategory.class)).merge(category, 1, Integer::sum);
		}

		List<ServerPlayer> playersNear(ChunkPos chunk)
		{
			return this.players.stream().filter(player -> player.m_20275_((chunk.f_45578_ << 4) + 8, player.m_20186_(), (chunk.f_45579_ << 4) + 8) < 16384.0D).toList();
		}

		boolean canSpawnForCategory(MobCategory category, List<ServerPlayer> near)
		{
			int count = this.counts.getOrDefault(category, 0);
			// The game refuses once the count reaches the cap times spawnable chunks over 289;
			// this stub also lets a category under one chunk's cap go on.
			if (count >= category.getMaxInstancesPerChunk() && count >= category.getMaxInstancesPerChunk() * this.spawnableChunks() / 289)
				return false;
			return near.stream().anyMatch(player -> this.localCounts.getOrDefault(player, Map.of()).getOrDefault(category, 0) < category.getMaxInstancesPerChunk());
		}

		/**
		 * The chunks within eight of a player's, counted once.
		 */
		private int spawnableChunks()
		{
			if (this.spawnableChunks < 0)
			{
				Set<ChunkPos> chunks = new HashSet<>();
				for (ServerPlayer player : this.players)
					for (int x = -8; x <= 8; x++)
						for (int z = -8; z <= 8; z++)
							chunks.add(new ChunkPos((player.m_142538_().m_123341_() >> 4) + x, (player.m_142538_().m_123343_() >> 4) + z));
				this.spawnableChunks = chunks.size();
			}
			return this.spawnableChunks;
		}
	}
}
