package com.zalrovia.structure_gel.api.dimension.portal;

import com.zalrovia.structure_gel.api.block.GelPortalBlock;

import java.util.Comparator;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Moves entities into one level through a portal that links two dimensions. It looks for a portal
 * of its kind near the entity's position in that level and builds one when there is none.
 */
public class GelTeleporter implements ITeleporter
{
	/**
	 * The largest portal opening, in blocks, along either side.
	 */
	private static final int MAX_SIZE = 21;

	protected final ServerLevel level;
	protected final Supplier<ResourceKey<Level>> dimension1;
	protected final Supplier<ResourceKey<Level>> dimension2;
	protected final Supplier<PoiType> portalPOI;
	protected final Supplier<GelPortalBlock> portalBlock;
	protected final Supplier<BlockState> frameBlock;
	protected final PortalCreator portalCreator;

	/**
	 * The level is the one entities arrive in; it may be null for a teleporter only asked about its
	 * portal and frame. The creator builds a portal when none is found.
	 */
	public GelTeleporter(@Nullable ServerLevel level, Supplier<ResourceKey<Level>> dimension1, Supplier<ResourceKey<Level>> dimension2, Supplier<PoiType> portalPOI, Supplier<GelPortalBlock> portalBlock, Supplier<BlockState> frameBlock, PortalCreator portalCreator)
	{
		this.level = level;
		this.dimension1 = dimension1;
		this.dimension2 = dimension2;
		this.portalPOI = portalPOI;
		this.portalBlock = portalBlock;
		this.frameBlock = frameBlock;
		this.portalCreator = portalCreator;
	}

	public ServerLevel getLevel()
	{
		return this.level;
	}

	public Supplier<BlockState> getFrameBlock()
	{
		return this.frameBlock;
	}

	/**
	 * The other dimension of the pair; any dimension other than the second leads to the second.
	 */
	public ResourceKey<Level> getDestination(ResourceKey<Level> from)
	{
		// For a pair (A, B), B leads to A, while A or any third dimension leads to B.
		return from == this.dimension2.get() ? this.dimension1.get() : this.dimension2.get();
	}

	/**
	 * Finds the nearest portal of this kind, lowest first among equally near ones, within 128
	 * blocks, or 16 when smallSearch is set, and gives its opening.
	 */
	public Optional<BlockUtil.FoundRectangle> findPortalAround(BlockPos pos, boolean smallSearch)
	{
		PoiManager poiManager = this.level.m_8904_();
		int radius = smallSearch ? 16 : 128;
		// Readies the point-of-interest data within the radius before it is searched.
		poiManager.m_27056_(this.level, pos, radius);
		PoiType portalType = this.portalPOI.get();
		// Points whose block no longer carries the portal axis are skipped, so a broken portal is
		// passed over for the next nearest.
		return poiManager.m_27181_(type -> type == portalType, pos, radius, PoiManager.Occupancy.ANY).map(PoiRecord::m_27257_).sorted(Comparator.comparingDouble((BlockPos found) -> distanceSqr(found, pos)).thenComparingInt(BlockPos::m_123342_)).filter(found -> this.level.m_8055_(found).m_61138_(NetherPortalBlock.f_54904_)).findFirst().map(found -> findOpening(this.level, found));
	}

	/**
	 * Builds a portal as near to the position as the ground allows: on top of the terrain within
	 * 16 blocks where a frame fits in open air, or else at the position's own height, clamped,
	 * standing on a platform of frame blocks.
	 */
	public static Optional<BlockUtil.FoundRectangle> createAndFindPortalSurface(GelTeleporter teleporter, BlockPos pos, Direction.Axis axis)
	{
		ServerLevel level = teleporter.getLevel();
		// The opening runs east for an X-axis portal and south for a Z-axis one.
		Direction along = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
		BlockState frame = teleporter.getFrameBlock().get();
		int top = level.m_151558_();

		BlockPos best = null;
		double bestDistance = 0;
		// Searches 33 by 33 columns around the position.
		for (int dx = -16; dx <= 16; dx++)
		{
			for (int dz = -16; dz <= 16; dz++)
			{
				int x = pos.m_123341_() + dx;
				int z = pos.m_123343_() + dz;
				// The frame's bottom row goes on the first open block, the opening one above it.
				BlockPos base = new BlockPos(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z) + 1, z);
				// The frame's top row is 3 above base, so it must end under the build limit.
				if (base.m_123342_() + 4 < top && fitsOnGround(level, base, along))
				{
					double distance = distanceSqr(base, pos);
					// Strictly nearer only, so among ties the first column in scan order wins.
					if (best == null || distance < bestDistance)
					{
						best = base;
						bestDistance = distance;
					}
				}
			}
		}

		if (best == null)
		{
			// The height is clamped to between max(70, floor + 1) and top - 10. With top 320, a
			// position at y 300 builds at 310.
			best = new BlockPos(pos.m_123341_(), Mth.m_14045_(pos.m_123342_(), Math.max(70, level.m_141937_() + 1), top - 10), pos.m_123343_());
			Direction across = along.m_122427_();
			// Lays a floor of frame at the frame's bottom row height, 4 long and 3 wide. It then
			// clears four layers above it, so the entity can step out beside the portal.
			for (int i = -1; i <= 2; i++)
			{
				for (int k = -1; k <= 1; k++)
				{
					BlockPos column = best.m_5484_(along, i).m_5484_(across, k);
					level.m_7731_(column.m_7495_(), frame, 3);
					for (int j = 0; j <= 3; j++)
						level.m_7731_(column.m_6630_(j), Blocks.f_50016_.m_49966_(), 3);
				}
			}
		}

		BlockState portal = teleporter.portalBlock.get().m_49966_().m_61124_(NetherPortalBlock.f_54904_, axis);
		for (int i = -1; i <= 2; i++)
		{
			for (int j = -1; j <= 3; j++)
			{
				// The ring spans i -1 to 2 and j -1 to 3. This makes a 4 by 5 frame around a 2 by
				// 3 opening at i 0 to 1, j 0 to 2.
				boolean edge = i == -1 || i == 2 || j == -1 || j == 3;
				// Flag 18 sends the change to clients without updating neighbours, so portal blocks
				// do not check their frame before it is complete.
				level.m_7731_(best.m_5484_(along, i).m_6630_(j), edge ? frame : portal, 18);
			}
		}
		// Matches the opening built above: corner at best, 2 wide and 3 high.
		return Optional.of(new BlockUtil.FoundRectangle(best, 2, 3));
	}

	/**
	 * Places the entity standing in the middle of the destination portal's opening, found or built
	 * near the position it left from, facing the way it faced.
	 */
	@Nullable
	@Override
	public PortalInfo getPortalInfo(Entity entity, ServerLevel destLevel, Function<ServerLevel, PortalInfo> defaultPortalInfo)
	{
		BlockPos pos = entity.m_142538_();
		BlockState inside = entity.f_19853_.m_8055_(pos);
		// The new portal takes the axis of the block the entity stands in, or X if that block has
		// none.
		Direction.Axis axis = inside.m_61138_(NetherPortalBlock.f_54904_) ? inside.m_61143_(NetherPortalBlock.f_54904_) : Direction.Axis.X;
		Optional<BlockUtil.FoundRectangle> portal = this.findPortalAround(pos, false);
		if (portal.isEmpty())
			portal = this.portalCreator.createPortal(this, pos, axis);
		return portal.map(opening ->
		{
			BlockState state = this.level.m_8055_(opening.f_124348_);
			Direction.Axis openingAxis = state.m_61138_(NetherPortalBlock.f_54904_) ? state.m_61143_(NetherPortalBlock.f_54904_) : axis;
			// Width 2 gives half 1. A corner at x 10 puts the entity at x 11.0, with 0.5 added
			// across to centre it in the one-block-thick opening.
			double half = opening.f_124349_ / 2.0D;
			BlockPos corner = opening.f_124348_;
			Vec3 position = openingAxis == Direction.Axis.X ? new Vec3(corner.m_123341_() + half, corner.m_123342_(), corner.m_123343_() + 0.5D) : new Vec3(corner.m_123341_() + 0.5D, corner.m_123342_(), corner.m_123343_() + half);
			// The entity arrives with no motion and keeps its yaw and pitch.
			return new PortalInfo(position, Vec3.f_82478_, entity.m_146908_(), entity.m_146909_());
		}).orElse(null);
	}

	/**
	 * Moves the entity to the place getPortalInfo gave, without the game's own portal or platform.
	 */
	@Override
	public Entity placeEntity(Entity entity, ServerLevel currentLevel, ServerLevel destLevel, float yaw, Function<Boolean, Entity> repositionEntity)
	{
		return repositionEntity.apply(false);
	}

	/**
	 * The portal block plays its own travel sound on the client.
	 */
	@Override
	public boolean playTeleportSound(ServerPlayer player, ServerLevel sourceLevel, ServerLevel destLevel)
	{
		return false;
	}

	/**
	 * Each of the four frame columns needs solid ground below it and open air for the frame and
	 * opening above.
	 */
	private static boolean fitsOnGround(ServerLevel level, BlockPos base, Direction along)
	{
		for (int i = -1; i <= 2; i++)
		{
			BlockPos column = base.m_5484_(along, i);
			// The block two below base is the ground under the frame's bottom row.
			if (!level.m_8055_(column.m_6625_(2)).m_60815_())
				return false;
			for (int j = -1; j <= 3; j++)
				if (!level.m_46859_(column.m_6630_(j)))
					return false;
		}
		return true;
	}

	/**
	 * The opening of portal blocks the given one belongs to, from its lowest corner on the negative
	 * side.
	 */
	private static BlockUtil.FoundRectangle findOpening(ServerLevel level, BlockPos pos)
	{
		BlockState state = level.m_8055_(pos);
		Direction along = state.m_61143_(NetherPortalBlock.f_54904_) == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
		BlockPos corner = pos;
		// The walks go first to the negative side, then down, each capped at MAX_SIZE. Whole
		// states are compared, so only blocks with the same axis count.
		for (int n = 0; n < MAX_SIZE && level.m_8055_(corner.m_5484_(along, -1)) == state; n++)
			corner = corner.m_5484_(along, -1);
		for (int n = 0; n < MAX_SIZE && level.m_8055_(corner.m_7495_()) == state; n++)
			corner = corner.m_7495_();
		int width = 1;
		// The opening is then measured from the corner: along first, then up.
		while (width < MAX_SIZE && level.m_8055_(corner.m_5484_(along, width)) == state)
			width++;
		int height = 1;
		while (height < MAX_SIZE && level.m_8055_(corner.m_6630_(height)) == state)
			height++;
		return new BlockUtil.FoundRectangle(corner, width, height);
	}

	private static double distanceSqr(BlockPos a, BlockPos b)
	{
		double x = a.m_123341_() - b.m_123341_();
		double y = a.m_123342_() - b.m_123342_();
		double z = a.m_123343_() - b.m_123343_();
		// The distance is left squared; it is only compared.
		return x * x + y * y + z * z;
	}

	/**
	 * Builds a portal near the position when none is found, giving its opening.
	 */
	@FunctionalInterface
	public interface PortalCreator
	{
		Optional<BlockUtil.FoundRectangle> createPortal(GelTeleporter teleporter, BlockPos pos, Direction.Axis axis);
	}
}
