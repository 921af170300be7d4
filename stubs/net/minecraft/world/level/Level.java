// Stand-in for Minecraft's net.minecraft.world.level.Level: a level that keeps its blocks, block entities and entities in maps and a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class Level implements LevelAccessor, AutoCloseable
{
	public static final Codec<ResourceKey<Level>> f_46427_ = ResourceLocation.f_135803_.xmap(name -> ResourceKey.m_135785_(Registry.f_122819_, name), ResourceKey::m_135782_);
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));

	public final boolean f_46443_;
	public final Random f_46441_ = new Random();
	public float f_46438_;
	public float f_46440_;
	private final ResourceKey<Level> dimension;
	private final GameRules gameRules = new GameRules();
	private Difficulty difficulty = Difficulty.NORMAL;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	protected long gameTime;
	protected long dayTime;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide)
	{
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
	}

	public abstract RecipeManager m_7465_();

	@Override
	public abstract RegistryAccess m_5962_();

	public ResourceKey<Level> m_46472_()
	{
		return this.dimension;
	}

	// The maps' data, by name: only a server's levels keep them here.
	public void setMapData(String id, MapItemSavedData data)
	{
	}

	public int getFreeMapId()
	{
		return 0;
	}

	@Override
	public boolean m_5776_()
	{
		return this.f_46443_;
	}

	@Override
	public int m_141928_()
	{
		return 256;
	}

	@Override
	public int m_141937_()
	{
		return 0;
	}

	@Override
	public BlockState m_8055_(BlockPos pos)
	{
		BlockState state = this.blocks.get(pos);
		return state == null ? Blocks.f_50016_.m_49966_() : state;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags)
	{
		// With flag 1 no neighbour is told of the change here; the game calls updateNeighborsAt
		// for it after the block is set.
		BlockPos key = pos.m_7949_();
		BlockState old = this.m_8055_(key);
		if (old == state)
			return false;
		if (state.m_60795_())
			this.blocks.remove(key);
		else
			this.blocks.put(key, state);
		// As the game does on the server: the old block hears that it is gone, the new one that it
		// is placed (flag 64: moved there).
		if (!this.f_46443_)
			old.m_60734_().m_6810_(old, this, key, state, (flags & 64) != 0);
		if (old.m_60734_() != state.m_60734_())
		{
			this.blockEntities.remove(key);
			if (state.m_60734_() instanceof EntityBlock entityBlock)
			{
				BlockEntity blockEntity = entityBlock.m_142194_(key, state);
				if (blockEntity != null)
				{
					blockEntity.m_142339_(this);
					this.blockEntities.put(key, blockEntity);
				}
			}
		}
		if (!this.f_46443_)
			state.m_60734_().m_6807_(state, this, key, old, (flags & 64) != 0);
		// Unless flag 16 says the shapes are known, or the block has already made way for another,
		// each neighbour's shape follows it; one that can no longer stand is broken.
		if ((flags & 16) == 0 && this.m_8055_(key) == state)
			for (Direction direction : Direction.values())
				this.neighborShapeChanged(key.m_142300_(direction), direction.m_122424_(), state, key, flags & -34);
		return true;
	}

	private void neighborShapeChanged(BlockPos pos, Direction direction, BlockState neighborState, BlockPos neighborPos, int flags)
	{
		BlockState state = this.m_8055_(pos);
		BlockState shaped = state.m_60728_(direction, neighborState, this, pos, neighborPos);
		if (shaped.m_60795_() && !state.m_60795_())
			this.m_46961_(pos, true);
		else
			this.m_7731_(pos, shaped, flags);
	}

	/**
	 * As the game does after a block changes: each neighbour hears of it.
	 */
	public void updateNeighborsAt(BlockPos pos, Block block)
	{
		for (Direction direction : Direction.values())
		{
			BlockPos neighbor = pos.m_142300_(direction);
			BlockState state = this.m_8055_(neighbor);
			state.m_60734_().neighborChanged(state, this, neighbor, block, pos, false);
		}
	}

	/**
	 * Whether a neighbour gives this position redstone power.
	 */
	public boolean hasNeighborSignal(BlockPos pos)
	{
		for (Direction direction : Direction.values())
		{
			BlockPos neighbor = pos.m_142300_(direction);
			BlockState state = this.m_8055_(neighbor);
			if (state.m_60734_().getSignal(state, this, neighbor, direction) > 0)
				return true;
		}
		return false;
	}

	public boolean m_46597_(BlockPos pos, BlockState state)
	{
		return this.m_7731_(pos, state, 3);
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean dropBlock)
	{
		BlockState state = this.m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (dropBlock)
			Block.dropResources(state, this, pos, this.m_7702_(pos));
		return this.m_7731_(pos, this.m_6425_(pos).m_76188_(), 3);
	}

	@Override
	public boolean m_7433_(BlockPos pos, Predicate<BlockState> test)
	{
		return test.test(this.m_8055_(pos));
	}

	@Override
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos)
	{
		return new BlockPos(pos.m_123341_(), this.m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z)
	{
		return this.height(type, x, z, this.m_151558_() - 1, this.m_141937_());
	}

	/**
	 * The heightmap's height at x, z where blocks stand only from bottom to top.
	 */
	public int height(Heightmap.Types type, int x, int z, int top, int bottom)
	{
		for (int y = top; y >= bottom; y--)
			if (type.m_64299_().test(this.m_8055_(new BlockPos(x, y, z))))
				return y + 1;
		return this.m_141937_();
	}

	@Nullable
	@Override
	public BlockEntity m_7702_(BlockPos pos)
	{
		return this.blockEntities.get(pos);
	}

	public void m_46747_(BlockPos pos)
	{
		this.blockEntities.remove(pos);
	}

	/**
	 * As the level does at the end of its tick: each entity still in it ticks, then each block
	 * entity whose block gives it a ticker.
	 */
	protected void tickEntities()
	{
		for (Entity entity : List.copyOf(this.entities))
			if (!entity.isRemoved() && entity.f_19853_ == this)
				entity.m_8119_();
		for (BlockEntity blockEntity : List.copyOf(this.blockEntities.values()))
			this.tickBlockEntity(blockEntity);
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(T blockEntity)
	{
		BlockState state = this.m_8055_(blockEntity.m_58899_());
		BlockEntityTicker<T> ticker = state.m_60734_() instanceof EntityBlock block ? block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.m_58903_()) : null;
		if (ticker != null)
			ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
	}

	/**
	 * As Forge's game does: an entity not yet in the level joins it unless a listener of the join
	 * event keeps it out.
	 */
	@Override
	public boolean m_7967_(Entity entity)
	{
		if (this.entities.contains(entity) || MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
			return false;
		this.entities.add(entity);
		return true;
	}

	/**
	 * As the level's entity manager does with an entity removed from the game or gone to another
	 * level: it leaves the level's lists.
	 */
	public void removeEntity(Entity entity)
	{
		this.entities.remove(entity);
	}

	@Override
	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter)
	{
		List<Entity> found = new ArrayList<>();
		for (Entity entity : this.entities)
			if (entity != except && entity.m_142469_().m_82381_(box) && filter.test(entity))
				found.add(entity);
		return found;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter)
	{
		List<T> found = new ArrayList<>();
		for (Entity entity : this.entities)
			if (type.isInstance(entity) && entity.m_142469_().m_82381_(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Nullable
	public Entity m_6815_(int id)
	{
		for (Entity entity : this.entities)
			if (entity.m_142049_() == id)
				return entity;
		return null;
	}

	@Override
	public List<? extends Player> m_6907_()
	{
		List<Player> players = new ArrayList<>();
		for (Entity entity : this.entities)
			if (entity instanceof Player player)
				players.add(player);
		return players;
	}

	/**
	 * The chunk holding that position, as a view of this level's blocks.
	 */
	@Override
	public ChunkAccess m_46865_(BlockPos pos)
	{
		Level level = this;
		ChunkPos chunkPos = new ChunkPos(pos);
		// A new view on each call that keeps nothing of its own; the game hands back the stored
		// chunk.
		return new ChunkAccess(chunkPos, this)
		{
			@Override
			public BlockState m_8055_(BlockPos at)
			{
				return level.m_8055_(new BlockPos((chunkPos.f_45578_ << 4) + (at.m_123341_() & 15), at.m_123342_(), (chunkPos.f_45579_ << 4) + (at.m_123343_() & 15)));
			}
		};
	}

	/**
	 * A level whose generator places no biomes has the game's plains everywhere.
	 */
	@Override
	public Biome m_7158_(int quartX, int quartY, int quartZ)
	{
		return BuiltinRegistries.f_123865_.m_123013_(Biomes.f_48202_);
	}

	@Override
	public Random m_5822_()
	{
		return this.f_46441_;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos)
	{
		// Regional difficulty here ignores time and place; the game's rises with day time, time
		// spent in the chunk and the moon.
		return new DifficultyInstance(this.m_46791_(), 0.0F);
	}

	@Nullable
	@Override
	public MinecraftServer m_142572_()
	{
		return null;
	}

	public GameRules m_46469_()
	{
		return this.gameRules;
	}

	public long m_46467_()
	{
		return this.gameTime;
	}

	public long m_46468_()
	{
		return this.dayTime;
	}

	public float m_46942_(float partialTicks)
	{
		// Fixed at zero here; the game derives it from the day time.
		return 0.0F;
	}

	public int m_46941_()
	{
		// Fixed at zero here; the game derives it from the day time.
		return 0;
	}

	public boolean m_46461_()
	{
		return this.dayTime % 24000L < 12000L;
	}

	@Override
	public Difficulty m_46791_()
	{
		return this.difficulty;
	}

	public void setDifficulty(Difficulty difficulty)
	{
		this.difficulty = difficulty;
	}

	public void setRainLevel(float rainLevel)
	{
		this.f_46438_ = Mth.m_14036_(rainLevel, 0.0F, 1.0F);
	}

	public void setThunderLevel(float thunderLevel)
	{
		this.f_46440_ = Mth.m_14036_(thunderLevel, 0.0F, 1.0F);
	}

	public boolean m_46470_()
	{
		return this.f_46440_ * this.f_46438_ > 0.9F;
	}

	public boolean m_46471_()
	{
		return this.f_46438_ > 0.2F;
	}

	/**
	 * As the game does: while it rains, where the sky is open above in a biome that rains.
	 */
	public boolean m_46758_(BlockPos pos)
	{
		return this.m_46471_() && this.m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).m_123342_() <= pos.m_123342_() && this.m_46857_(pos).m_47530_() == Biome.Precipitation.RAIN;
	}

	public boolean m_46749_(BlockPos pos)
	{
		// Always true here; the game answers whether the chunk is loaded.
		return true;
	}

	public boolean m_7966_(Player player, BlockPos pos)
	{
		return true;
	}

	public void m_7605_(Entity entity, byte event)
	{
	}

	/**
	 * Does nothing here; the game tells neighbouring comparators to update.
	 */
	public void m_46717_(BlockPos pos, Block block)
	{
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
	{
	}

	public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch)
	{
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay)
	{
	}

	@Override
	public void close()
	{
	}
}
