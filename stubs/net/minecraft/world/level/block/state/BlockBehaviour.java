// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: a block's settings and overridable behaviour hooks, plus the state base that asks its block.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Random;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block>
{
	protected final Material f_60442_;
	protected final boolean f_60443_;
	protected final boolean f_60445_;
	public final BlockBehaviour.Properties f_60439_;

	public BlockBehaviour(BlockBehaviour.Properties properties)
	{
		this.f_60442_ = properties.f_60881_;
		this.f_60443_ = properties.f_60882_;
		this.f_60445_ = properties.f_60890_;
		this.f_60439_ = properties;
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving)
	{
	}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
	{
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos)
	{
		return state;
	}

	/**
	 * As the game's neighbour update: a block beside this one has changed.
	 */
	public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
	}

	/**
	 * The redstone power this block gives towards the neighbour it faces that way.
	 */
	public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction)
	{
		return 0;
	}

	/**
	 * Always false in this stub, unlike Minecraft, whose default lets land and air paths through
	 * any block without a full-cube collision shape and water paths through water.
	 */
	public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type)
	{
		return false;
	}

	public boolean m_6104_(BlockState state, BlockState adjacentState, Direction direction)
	{
		return false;
	}

	public BlockState m_6843_(BlockState state, Rotation rotation)
	{
		return state;
	}

	public BlockState m_6943_(BlockState state, Mirror mirror)
	{
		return state;
	}

	public boolean m_6864_(BlockState state, BlockPlaceContext context)
	{
		return this.f_60442_.m_76336_() && (context.m_43722_().m_41619_() || context.m_43722_().m_41720_() != ((Block) this).m_5456_());
	}

	public FluidState m_5888_(BlockState state)
	{
		return Fluids.f_76191_.m_76145_();
	}

	public boolean m_6724_(BlockState state)
	{
		return this.f_60445_;
	}

	public PushReaction m_5537_(BlockState state)
	{
		return this.f_60442_.m_76338_();
	}

	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}

	public boolean m_7923_(BlockState state)
	{
		return false;
	}

	public boolean m_7278_(BlockState state)
	{
		return false;
	}

	public int m_6782_(BlockState state, Level level, BlockPos pos)
	{
		return 0;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return Shapes.m_83144_();
	}

	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return this.f_60443_ ? this.m_5940_(state, level, pos, context) : Shapes.m_83040_();
	}

	public float m_7749_(BlockState state, BlockGetter level, BlockPos pos)
	{
		return state.m_60838_(level, pos) ? 0.2F : 1.0F;
	}

	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		return true;
	}

	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
	}

	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
		this.m_7458_(state, level, pos, random);
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		return InteractionResult.PASS;
	}

	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
	{
	}

	/**
	 * Unlike Minecraft, which returns an empty list when the loot table is the empty one, this
	 * stub always builds the context and rolls the table.
	 */
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder)
	{
		LootContext context = builder.m_78972_(LootContextParams.BLOCK_STATE, state).m_78975_(LootContextParamSets.f_81421_);
		return context.getLootTable(this.m_60589_()).m_79129_(context);
	}

	@Nullable
	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos)
	{
		return null;
	}

	public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile)
	{
	}

	public final ResourceLocation m_60589_()
	{
		if (this.f_60439_.f_60897_ != null)
			return this.f_60439_.f_60897_;
		ResourceLocation name = this.getRegistryName();
		return name == null ? null : new ResourceLocation(name.m_135827_(), "blocks/" + name.m_135815_());
	}

	public BlockBehaviour.OffsetType m_5858_()
	{
		return BlockBehaviour.OffsetType.NONE;
	}

	public static enum OffsetType
	{
		NONE,
		XZ,
		XYZ;
	}

	@FunctionalInterface
	public interface StatePredicate
	{
		boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
	}

	@FunctionalInterface
	public interface StateArgumentPredicate<A>
	{
		boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A argument);
	}

	public static class Properties
	{
		public Material f_60881_;
		public Function<BlockState, MaterialColor> f_60883_;
		public boolean f_60882_ = true;
		public SoundType f_60885_ = SoundType.f_56742_;
		public ToIntFunction<BlockState> f_60886_ = state -> 0;
		public float f_60887_;
		public float f_60884_ = 0.6F;
		public float f_60888_;
		public boolean f_60889_;
		public boolean f_60890_;
		public boolean f_60894_ = true;
		public boolean f_60895_;
		public boolean f_60896_;
		public ResourceLocation f_60897_;
		public BlockBehaviour.StateArgumentPredicate<EntityType<?>> f_60899_ = (state, level, pos, type) -> state.m_60783_(level, pos, Direction.UP) && state.m_60791_() < 14;
		public BlockBehaviour.StatePredicate f_60900_ = (state, level, pos) -> state.m_60838_(level, pos);
		/**
		 * These two default to always true here, whereas Minecraft's defaults hold only when the
		 * material blocks motion and the collision shape is a full cube.
		 */
		public BlockBehaviour.StatePredicate f_60901_ = (state, level, pos) -> true;
		public BlockBehaviour.StatePredicate f_60902_ = (state, level, pos) -> true;
		public BlockBehaviour.StatePredicate f_60904_ = (state, level, pos) -> false;

		private Properties(Material material, Function<BlockState, MaterialColor> color)
		{
			this.f_60881_ = material;
			this.f_60883_ = color;
		}

		public static BlockBehaviour.Properties m_60939_(Material material)
		{
			return m_60944_(material, material.m_76339_());
		}

		public static BlockBehaviour.Properties m_60944_(Material material, MaterialColor color)
		{
			return new BlockBehaviour.Properties(material, state -> color);
		}

		public static BlockBehaviour.Properties m_60926_(BlockBehaviour block)
		{
			BlockBehaviour.Properties from = block.f_60439_;
			BlockBehaviour.Properties copy = new BlockBehaviour.Properties(from.f_60881_, from.f_60883_);
			copy.f_60882_ = from.f_60882_;
			copy.f_60885_ = from.f_60885_;
			copy.f_60886_ = from.f_60886_;
			copy.f_60887_ = from.f_60887_;
			copy.f_60884_ = from.f_60884_;
			copy.f_60888_ = from.f_60888_;
			copy.f_60889_ = from.f_60889_;
			copy.f_60890_ = from.f_60890_;
			copy.f_60894_ = from.f_60894_;
			copy.f_60895_ = from.f_60895_;
			copy.f_60896_ = from.f_60896_;
			copy.f_60899_ = from.f_60899_;
			copy.f_60900_ = from.f_60900_;
			copy.f_60901_ = from.f_60901_;
			copy.f_60902_ = from.f_60902_;
			copy.f_60904_ = from.f_60904_;
			return copy;
		}

		public BlockBehaviour.Properties m_60910_()
		{
			this.f_60882_ = false;
			this.f_60894_ = false;
			return this;
		}

		public BlockBehaviour.Properties m_60955_()
		{
			this.f_60894_ = false;
			return this;
		}

		public BlockBehaviour.Properties m_60918_(SoundType sound)
		{
			this.f_60885_ = sound;
			return this;
		}

		public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission)
		{
			this.f_60886_ = lightEmission;
			return this;
		}

		public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance)
		{
			this.f_60888_ = destroyTime;
			this.f_60887_ = Math.max(0.0F, explosionResistance);
			return this;
		}

		public BlockBehaviour.Properties m_60966_()
		{
			return this.m_60978_(0.0F);
		}

		public BlockBehaviour.Properties m_60978_(float strength)
		{
			return this.m_60913_(strength, strength);
		}

		public BlockBehaviour.Properties m_60977_()
		{
			this.f_60890_ = true;
			return this;
		}

		public BlockBehaviour.Properties m_60988_()
		{
			this.f_60896_ = true;
			return this;
		}

		public BlockBehaviour.Properties m_60993_()
		{
			this.f_60897_ = new ResourceLocation("minecraft", "empty");
			return this;
		}

		public BlockBehaviour.Properties m_60922_(BlockBehaviour.StateArgumentPredicate<EntityType<?>> isValidSpawn)
		{
			this.f_60899_ = isValidSpawn;
			return this;
		}

		public BlockBehaviour.Properties m_60924_(BlockBehaviour.StatePredicate isRedstoneConductor)
		{
			this.f_60900_ = isRedstoneConductor;
			return this;
		}

		public BlockBehaviour.Properties m_60960_(BlockBehaviour.StatePredicate isSuffocating)
		{
			this.f_60901_ = isSuffocating;
			return this;
		}

		public BlockBehaviour.Properties m_60971_(BlockBehaviour.StatePredicate isViewBlocking)
		{
			this.f_60902_ = isViewBlocking;
			return this;
		}

		public BlockBehaviour.Properties m_60991_(BlockBehaviour.StatePredicate emissiveRendering)
		{
			this.f_60904_ = emissiveRendering;
			return this;
		}

		public BlockBehaviour.Properties m_60999_()
		{
			this.f_60889_ = true;
			return this;
		}
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState>
	{
		protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values)
		{
			super(owner, values);
		}

		protected abstract BlockState m_7160_();

		public Block m_60734_()
		{
			return this.f_61112_;
		}

		public Material m_60767_()
		{
			return this.f_61112_.f_60442_;
		}

		public boolean m_60834_()
		{
			return this.f_61112_.f_60439_.f_60889_;
		}

		/**
		 * Never assigned in this stub, so it stays null, unlike Minecraft, where each state holds
		 * the colour its block's properties give it.
		 */
		public MaterialColor f_60598_;

		public boolean m_60713_(Block block)
		{
			return this.f_61112_ == block;
		}

		public boolean m_60620_(Tag<Block> tag)
		{
			return tag.m_8110_(this.f_61112_);
		}

		public boolean m_155947_()
		{
			return this.f_61112_ instanceof EntityBlock;
		}

		/**
		 * Decided by the material alone; the flag that m_60988_ sets is never read, whereas
		 * Minecraft's air check reads that flag.
		 */
		public boolean m_60795_()
		{
			return this.f_61112_.f_60442_ == Material.f_76296_;
		}

		public FluidState m_60819_()
		{
			return this.f_61112_.m_5888_(this.m_7160_());
		}

		public int m_60791_()
		{
			return this.f_61112_.f_60439_.f_60886_.applyAsInt(this.m_7160_());
		}

		public boolean m_60815_()
		{
			return this.f_61112_.f_60439_.f_60894_;
		}

		public RenderShape m_60799_()
		{
			return this.f_61112_.m_7514_(this.m_7160_());
		}

		public boolean m_60629_(BlockPlaceContext context)
		{
			return this.f_61112_.m_6864_(this.m_7160_(), context);
		}

		public boolean m_60710_(LevelReader level, BlockPos pos)
		{
			return this.f_61112_.m_7898_(this.m_7160_(), level, pos);
		}

		public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos)
		{
			return this.f_61112_.m_7417_(this.m_7160_(), direction, neighborState, level, currentPos, neighborPos);
		}

		public BlockState m_60717_(Rotation rotation)
		{
			return this.f_61112_.m_6843_(this.m_7160_(), rotation);
		}

		/**
		 * Chosen from the collision flag alone, skipping any m_5939_ or m_5940_ override, which
		 * Minecraft would consult.
		 */
		public VoxelShape m_60812_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.f_60443_ ? Shapes.m_83144_() : Shapes.m_83040_();
		}

		/**
		 * Full or empty by the occlusion flag alone, not from the block's shape as in Minecraft.
		 */
		public VoxelShape m_60816_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.f_60439_.f_60894_ ? Shapes.m_83144_() : Shapes.m_83040_();
		}

		public boolean m_60838_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.f_60443_ && this.f_61112_.f_60439_.f_60894_;
		}

		/**
		 * The direction is ignored, so every face gives the same answer, where Minecraft checks
		 * the shape on that face.
		 */
		public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction)
		{
			return this.m_60838_(level, pos);
		}

		public boolean m_60804_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.f_60439_.f_60894_ && this.f_61112_.f_60442_.m_76337_();
		}

		public boolean m_60796_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.f_60439_.f_60900_.m_61035_(this.m_7160_(), level, pos);
		}

		public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type)
		{
			return this.f_61112_.f_60439_.f_60899_.m_61030_(this.m_7160_(), level, pos, type);
		}

		public int m_60739_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.f_60439_.f_60894_ ? 15 : 0;
		}

		public float m_60800_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.f_60439_.f_60888_;
		}

		/**
		 * Always zero, even for a block whose m_5858_ gives XZ or XYZ, which Minecraft would
		 * offset.
		 */
		public Vec3 m_60824_(BlockGetter level, BlockPos pos)
		{
			return Vec3.f_82478_;
		}

		/**
		 * The position's hashCode, not Minecraft's seed mixing, so values differ from the game's.
		 */
		public long m_60726_(BlockPos pos)
		{
			return pos.hashCode();
		}

		@Nullable
		public MenuProvider m_60750_(Level level, BlockPos pos)
		{
			return this.f_61112_.m_7246_(this.m_7160_(), level, pos);
		}

		public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile)
		{
			this.f_61112_.m_5581_(level, state, hit, projectile);
		}
	}
}
