// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a level run by a server, with its managers, its generator's biomes, its spawn position, its weather cycle and the entities its players' clients are kept in step with; particles and events do nothing.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class ServerLevel extends Level implements WorldGenLevel
{
	private final MinecraftServer server;
	private final long seed;
	private final RegistryAccess registryAccess = RegistryAccess.m_123086_();
	private final PoiManager poiManager = new PoiManager();
	private final StructureFeatureManager structureFeatureManager = new StructureFeatureManager(this);
	private final ServerChunkCache chunkSource;
	// The biomes of each chunk asked for, by the chunk's position.
	private final Map<Long, Biome[]> biomes = new HashMap<>();
	// The block ticks asked for, each with the game time it is due at.
	private final Map<BlockTick, Long> blockTicks = new LinkedHashMap<>();
	// The corner of each section that has held a block: the level's loaded sections.
	private final Set<BlockPos> sections = new LinkedHashSet<>();
	// The entities the chunk map tracks, each with the players who see it.
	private final Map<Entity, TrackedEntity> tracked = new LinkedHashMap<>();
	private BlockPos spawnPos = BlockPos.f_121853_;
	private float spawnAngle;
	// While the level ticks it reads and writes only what is there: the game ticks only chunks
	// whose neighbours are loaded, so a tick never has a chunk made.
	private boolean ticking;
	// The maps' data, by name; the overworld's are those of every dimension.
	private final Map<String, MapItemSavedData> maps = new HashMap<>();
	// The weather as the world's data keeps it: the ticks of clear weather set by a command, and
	// those until rain and thunder start or stop; the overworld's are those of every dimension.
	private int clearTime, rainTime, thunderTime;
	private boolean raining, thundering;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, @Nullable ChunkGenerator generator)
	{
		super(dimension, false);
		this.server = server;
		this.seed = seed;
		this.chunkSource = new ServerChunkCache(this, generator);
	}

	@Override
	public ServerChunkCache m_7726_()
	{
		return this.chunkSource;
	}

	@Override
	public MinecraftServer m_142572_()
	{
		return this.server;
	}

	@Override
	public ServerLevel m_6018_()
	{
		return this;
	}

	@Override
	public long m_7328_()
	{
		return this.seed;
	}

	@Override
	public RecipeManager m_7465_()
	{
		return this.server.m_129894_();
	}

	@Override
	public RegistryAccess m_5962_()
	{
		return this.registryAccess;
	}

	@Override
	public List<ServerPlayer> m_6907_()
	{
		List<ServerPlayer> players = new ArrayList<>();
		for (Player player : super.m_6907_())
			if (player instanceof ServerPlayer serverPlayer)
				players.add(serverPlayer);
		return players;
	}

	/**
	 * As the chunk map does with an added entity: it is tracked, and it and the players within
	 * its tracking range start seeing each other.
	 */
	@Override
	public boolean m_7967_(Entity entity)
	{
		if (!super.m_7967_(entity))
			return false;
		this.tracked.put(entity, new TrackedEntity());
		for (ServerPlayer player : this.m_6907_())
			this.updatePlayer(entity, player);
		if (entity instanceof ServerPlayer player)
			for (Entity other : List.copyOf(this.tracked.keySet()))
				this.updatePlayer(other, player);
		return true;
	}

	/**
	 * As the chunk map does with an entity that leaves the level: the players seeing it, and the
	 * entities a player that leaves saw, stop being seen.
	 */
	@Override
	public void removeEntity(Entity entity)
	{
		super.removeEntity(entity);
		TrackedEntity tracked = this.tracked.remove(entity);
		if (tracked != null)
			for (ServerPlayer player : List.copyOf(tracked.seenBy))
				stopSeeing(entity, player);
		if (entity instanceof ServerPlayer player)
			for (Map.Entry<Entity, TrackedEntity> other : List.copyOf(this.tracked.entrySet()))
				if (other.getValue().seenBy.remove(player))
					stopSeeing(other.getKey(), player);
	}

	/**
	 * As a tracked entity does for a player: within the game's default tracking range (five chunks
	 * across) the player starts seeing the entity, out of it stops.
	 */
	private void updatePlayer(Entity entity, ServerPlayer player)
	{
		TrackedEntity tracked = this.tracked.get(entity);
		if (tracked == null || entity == player)
			return;
		double dx = player.m_20185_() - entity.m_20185_(), dz = player.m_20189_() - entity.m_20189_();
		if (dx * dx + dz * dz <= 80.0D * 80.0D)
		{
			if (tracked.seenBy.add(player))
				startSeeing(entity, player);
		}
		else if (tracked.seenBy.remove(player))
			stopSeeing(entity, player);
	}

	/**
	 * As the chunk map does when a player starts seeing an entity: the player's client is sent the
	 * entity with its data, and its riders or what it rides, then the entity hears of it.
	 */
	private static void startSeeing(Entity entity, ServerPlayer player)
	{
		ClientPacketListener client = player.client();
		if (client != null)
		{
			client.handleAddEntity(entity);
			if (entity.m_20160_())
				client.handleSetPassengers(entity);
			if (entity.m_20159_())
				client.handleSetPassengers(entity.m_20202_());
		}
		entity.m_6457_(player);
	}

	/**
	 * As the chunk map does when a player stops seeing an entity: the entity hears of it, and the
	 * player's client removes its copy.
	 */
	private static void stopSeeing(Entity entity, ServerPlayer player)
	{
		entity.m_6452_(player);
		ClientPacketListener client = player.client();
		if (client != null)
			client.handleRemoveEntity(entity.m_142049_());
	}

	/**
	 * As the chunk map does each tick: each tracked entity is seen by the players within its range,
	 * and those seeing it are sent its data changed since, and its riders if they changed.
	 */
	private void updateTracking()
	{
		List<ServerPlayer> players = this.m_6907_();
		for (Map.Entry<Entity, TrackedEntity> entry : List.copyOf(this.tracked.entrySet()))
		{
			Entity entity = entry.getKey();
			TrackedEntity tracked = entry.getValue();
			if (this.tracked.get(entity) != tracked)
				continue;
			for (ServerPlayer player : players)
				this.updatePlayer(entity, player);
			Map<Integer, Object> changed = entity.m_20088_().packDirty();
			boolean ridersChanged = !entity.m_20197_().equals(tracked.lastPassengers);
			if (ridersChanged)
				tracked.lastPassengers = List.copyOf(entity.m_20197_());
			for (ServerPlayer player : tracked.seenBy)
			{
				ClientPacketListener client = player.client();
				if (client != null && !changed.isEmpty())
					client.handleSetEntityData(entity.m_142049_(), changed);
				if (client != null && ridersChanged)
					client.handleSetPassengers(entity);
			}
		}
	}

	/**
	 * As the game does: the biome the chunk generator's biome source places there, if the level has
	 * one, kept for the whole chunk once it is first asked for, as the game keeps a chunk's
	 * biomes.
	 */
	@Override
	public Biome m_7158_(int quartX, int quartY, int quartZ)
	{
		int bottom = this.m_141937_() >> 2, height = this.m_141928_() >> 2;
		Biome[] chunk = this.biomes.computeIfAbsent(ChunkPos.m_45589_(quartX >> 2, quartZ >> 2), key ->
		{
			Biome[] kept = new Biome[16 * height];
			for (int i = 0; i < kept.length; i++)
			{
				Biome biome = this.chunkSource.m_8481_() == null ? null : this.chunkSource.m_8481_().getNoiseBiome((quartX & -4) + (i & 3), bottom + (i >> 4), (quartZ & -4) + (i >> 2 & 3));
				kept[i] = biome == null ? super.m_7158_(quartX, quartY, quartZ) : biome;
			}
			return kept;
		});
		return chunk[Mth.m_14045_(quartY - bottom, 0, height - 1) << 4 | (quartZ & 3) << 2 | quartX & 3];
	}

	@Override
	public BlockState m_8055_(BlockPos pos)
	{
		if (!this.ticking)
			this.chunkSource.generate(pos);
		return super.m_8055_(pos);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags)
	{
		if (!this.ticking)
			this.chunkSource.generate(pos);
		boolean set = super.m_7731_(pos, state, flags);
		this.poiManager.onBlockStateChange(pos.m_7949_(), state);
		if (!state.m_60795_())
			this.sections.add(new BlockPos(pos.m_123341_() & -16, pos.m_123342_() & -16, pos.m_123343_() & -16));
		return set;
	}

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay)
	{
		this.blockTicks.putIfAbsent(new BlockTick(pos.m_7949_(), block), this.gameTime + delay);
	}

	/**
	 * As the server does for each level every tick: the game and day time move on, the block ticks
	 * now due run on blocks still there, three random blocks of each section get their random
	 * tick (the game's randomTickSpeed), the weather moves on, mobs spawn about the players, then
	 * the entities and block entities tick.
	 */
	public void tick()
	{
		this.ticking = true;
		try
		{
			this.gameTime++;
			this.dayTime++;
			List<BlockTick> due = new ArrayList<>();
			this.blockTicks.entrySet().removeIf(tick -> tick.getValue() <= this.gameTime && due.add(tick.getKey()));
			for (BlockTick tick : due)
			{
				BlockState state = this.m_8055_(tick.pos());
				if (state.m_60713_(tick.block()))
					tick.block().m_7458_(state, this, tick.pos(), this.f_46441_);
			}
			for (BlockPos section : List.copyOf(this.sections))
				for (int i = 0; i < 3; i++)
				{
					BlockPos pos = section.m_142082_(this.f_46441_.nextInt(16), this.f_46441_.nextInt(16), this.f_46441_.nextInt(16));
					BlockState state = this.m_8055_(pos);
					if (state.m_60734_().m_6724_(state))
						state.m_60734_().m_7455_(state, this, pos, this.f_46441_);
				}
			this.advanceWeather();
			NaturalSpawner.spawnForLevel(this, this.sections);
			this.tickEntities();
			this.updateTracking();
		}
		finally
		{
			this.ticking = false;
		}
	}

	/**
	 * As the game's weather cycle does each tick: under the doWeatherCycle rule the overworld counts
	 * its clear time down, or else its rain and thunder times, each turning its weather on or off
	 * as it runs out and drawn again when at zero; every level's rain and thunder levels then ease
	 * toward the overworld's weather by a hundredth a tick.
	 */
	private void advanceWeather()
	{
		ServerLevel world = this.server.m_129880_(Level.f_46428_);
		if (world == this && this.m_46469_().m_46207_(GameRules.DO_WEATHER_CYCLE))
		{
			if (this.clearTime > 0)
			{
				this.clearTime--;
				this.rainTime = this.thunderTime = 0;
				this.raining = this.thundering = false;
			}
			else
			{
				if (this.rainTime > 0 && --this.rainTime == 0)
					this.raining = !this.raining;
				else if (this.rainTime == 0)
					this.rainTime = this.raining ? Mth.m_14072_(this.f_46441_, 12000, 24000) : Mth.m_14072_(this.f_46441_, 12000, 180000);
				if (this.thunderTime > 0 && --this.thunderTime == 0)
					this.thundering = !this.thundering;
				else if (this.thunderTime == 0)
					this.thunderTime = this.thundering ? Mth.m_14072_(this.f_46441_, 3600, 15600) : Mth.m_14072_(this.f_46441_, 12000, 180000);
			}
		}
		float rain = Mth.m_14036_(this.f_46438_ + (world.raining ? 0.01F : -0.01F), 0.0F, 1.0F);
		float thunder = Mth.m_14036_(this.f_46440_ + (world.thundering ? 0.01F : -0.01F), 0.0F, 1.0F);
		if (rain != this.f_46438_)
			this.setRainLevel(rain);
		if (thunder != this.f_46440_)
			this.setThunderLevel(thunder);
	}

	/**
	 * As the weather command does: clear weather for that many ticks, or rain (and thunder) for
	 * that many.
	 */
	public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering)
	{
		this.clearTime = clearTime;
		this.rainTime = this.thunderTime = weatherTime;
		this.raining = raining;
		this.thundering = thundering;
	}

	/**
	 * As the game does when the level's rain or thunder changes: each player in it has its client
	 * told.
	 */
	@Override
	public void setRainLevel(float rainLevel)
	{
		super.setRainLevel(rainLevel);
		this.sendWeather();
	}

	@Override
	public void setThunderLevel(float thunderLevel)
	{
		super.setThunderLevel(thunderLevel);
		this.sendWeather();
	}

	private void sendWeather()
	{
		for (ServerPlayer player : this.m_6907_())
			if (player.client() != null)
			{
				Minecraft.m_91087_().f_91073_.setRainLevel(this.f_46438_);
				Minecraft.m_91087_().f_91073_.setThunderLevel(this.f_46440_);
			}
	}

	/**
	 * Where players come into the level when they join or respawn, as the level's data keeps it.
	 */
	public BlockPos getSharedSpawnPos()
	{
		return this.spawnPos;
	}

	public float getSharedSpawnAngle()
	{
		return this.spawnAngle;
	}

	public void setDefaultSpawnPos(BlockPos pos, float angle)
	{
		this.spawnPos = pos.m_7949_();
		this.spawnAngle = angle;
	}

	/**
	 * As the time command does: the time of day is set.
	 */
	public void setDayTime(long time)
	{
		this.dayTime = time;
	}

	public PoiManager m_8904_()
	{
		return this.poiManager;
	}

	public StructureFeatureManager m_8595_()
	{
		return this.structureFeatureManager;
	}

	@Nullable
	public Entity m_8791_(UUID id)
	{
		for (Entity entity : this.m_6249_(null, new net.minecraft.world.phys.AABB(-3.0E7D, -3.0E7D, -3.0E7D, 3.0E7D, 3.0E7D, 3.0E7D), e -> id.equals(e.m_142081_())))
			return entity;
		return null;
	}

	@Override
	public List<?> m_183409_(SectionPos pos, StructureFeature<?> structure)
	{
		return this.structureFeatureManager.startsForFeature(pos, structure);
	}

	@Nullable
	public BlockPos m_8717_(StructureFeature<?> structure, BlockPos pos, int radius, boolean skipExisting)
	{
		return this.chunkSource.findNearestMapFeature(structure, pos, radius, skipExisting);
	}

	// As the game does: the overworld keeps the maps of every dimension, each by its name, and
	// numbers the next.
	@Override
	public void setMapData(String id, MapItemSavedData data)
	{
		this.server.m_129880_(Level.f_46428_).maps.put(id, data);
	}

	@Override
	public int getFreeMapId()
	{
		// Unlike the game's counter, which only counts up, this is the number of maps kept, so it
		// repeats until one is stored.
		return this.server.m_129880_(Level.f_46428_).maps.size();
	}

	/**
	 * An empty body here; the game passes the event to the handler.
	 */
	public void m_8670_(ReputationEventType type, Entity target, ReputationEventHandler handler)
	{
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed)
	{
		// Always 0 here; the game returns how many players it sent the particles to.
		return 0;
	}

	public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T type, boolean longDistance, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed)
	{
		// Always false here; the game says whether the player was close enough to be sent them.
		return false;
	}

	private record BlockTick(BlockPos pos, Block block)
	{
	}

	private static final class TrackedEntity
	{
		private final Set<ServerPlayer> seenBy = new LinkedHashSet<>();
		// The riders the players seeing the entity were last sent.
		private List<Entity> lastPassengers = List.of();
	}
}
