package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.blocks.util.IFluidLoggable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A stone spike, rising from the floor as a stalagmite or hanging from the ceiling as a
 * stalactite. A column is made of a BASE, MIDDLE pieces and a TIP, and may hold water or lava.
 */
public class SkyDripstoneBlock extends Block implements IFluidLoggable
{
	public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);
	public static final EnumProperty<Section> SECTION = EnumProperty.m_61587_("section", Section.class);

	/**
	 * The base is twelve pixels wide and the middle eight, both full height.
	 */
	private static final VoxelShape BASE_SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 16.0D, 14.0D);
	private static final VoxelShape MIDDLE_SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);
	/**
	 * The tip is shorter, and sits against the block it grows from.
	 */
	private static final VoxelShape STALAGMITE_TIP_SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 11.0D, 11.0D);
	private static final VoxelShape STALACTITE_TIP_SHAPE = Block.m_49796_(5.0D, 5.0D, 5.0D, 11.0D, 16.0D, 11.0D);

	public SkyDripstoneBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// The default is a single dry stalagmite tip.
		this.m_49959_(this.m_49966_().m_61124_(TYPE, Type.STALAGMITE).m_61124_(SECTION, Section.TIP).m_61124_(FLUIDLOGGED, FluidLogging.EMPTY));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		VoxelShape shape;

		switch (state.m_61143_(SECTION))
		{
			case BASE:
				shape = BASE_SHAPE;
				break;
			case MIDDLE:
				shape = MIDDLE_SHAPE;
				break;
			default:
				shape = state.m_61143_(TYPE) == Type.STALAGMITE ? STALAGMITE_TIP_SHAPE : STALACTITE_TIP_SHAPE;
		}

		// The outline is shifted by the same per-position sideways offset the block is drawn with.
		Vec3 offset = state.m_60824_(level, pos);
		return shape.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}

	@Override
	public BlockBehaviour.OffsetType m_5858_()
	{
		// Sideways only, so a piece never shifts up or down.
		return BlockBehaviour.OffsetType.XZ;
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		// Held by the block it grows from: a dripstone of the same type, or a face solid toward it.
		Direction growthDir = state.m_61143_(TYPE).growthDir;
		// The support sits opposite the growth, below a stalagmite and above a stalactite.
		BlockPos supportPos = pos.m_142300_(growthDir.m_122424_());
		BlockState support = level.m_8055_(supportPos);
		return this.isSameType(state, support) || support.m_60783_(level, supportPos, growthDir);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Placed against the underside of a block it hangs; anywhere else it stands.
		Type type = context.m_43719_() == Direction.DOWN ? Type.STALACTITE : Type.STALAGMITE;
		// Takes the fluid already at the spot, so a piece placed in a fluid holds it.
		BlockState state = this.m_49966_().m_61124_(TYPE, type).m_61124_(FLUIDLOGGED, FluidLogging.from(context.m_43725_().m_6425_(context.m_8083_()).m_76152_()));
		// The section is set from the neighbours at once, so a new piece joins its column as the
		// right part.
		return this.withSection(state, context.m_43725_(), context.m_8083_());
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
	{
		FluidLogging fluid = state.m_61143_(FLUIDLOGGED);
		// The held fluid is ticked so it keeps flowing out of this block.
		if (fluid != FluidLogging.EMPTY)
			level.m_186469_(currentPos, fluid.fluid, fluid.fluid.m_6718_(level));

		// Without support the piece becomes air, and the pieces beyond it then lose theirs on
		// their own updates.
		if (!state.m_60710_(level, currentPos))
			return Blocks.f_50016_.m_49966_();

		// Recomputed on every neighbour change, since growth or breakage at either end changes
		// which piece is tip, middle or base.
		return this.withSection(state, level, currentPos);
	}

	/**
	 * The section this piece takes from its column: the TIP at the free end, the BASE at the root
	 * of a column three or more long, MIDDLE otherwise. So a two-long column is a middle under a
	 * tip.
	 */
	private BlockState withSection(BlockState state, BlockGetter level, BlockPos pos)
	{
		Direction growthDir = state.m_61143_(TYPE).growthDir;
		// In a three-long stalagmite the bottom piece has dripstone one and two above and none
		// below, so it is the BASE; the piece above it is MIDDLE and the top is TIP.
		Section section;

		if (!this.isSameType(state, level.m_8055_(pos.m_142300_(growthDir))))
			section = Section.TIP;
		else if (this.isSameType(state, level.m_8055_(pos.m_142300_(growthDir.m_122424_()))) || !this.isSameType(state, level.m_8055_(pos.m_5484_(growthDir, 2))))
			section = Section.MIDDLE;
		else
			section = Section.BASE;

		return state.m_61124_(SECTION, section);
	}

	private boolean isSameType(BlockState state, BlockState other)
	{
		// Stalagmites and stalactites never join, even when they touch tip to tip.
		return other.m_60713_(this) && other.m_61143_(TYPE) == state.m_61143_(TYPE);
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// The fluid comes straight from FLUIDLOGGED, so the fluid and the property cannot
		// disagree.
		return state.m_61143_(FLUIDLOGGED).fluidState;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(TYPE, SECTION, FLUIDLOGGED);
	}

	public static enum Type implements StringRepresentable
	{
		STALAGMITE("stalagmite", Direction.UP),
		STALACTITE("stalactite", Direction.DOWN);

		private final String name;
		/**
		 * The way the column grows from the block holding it.
		 */
		public final Direction growthDir;

		Type(String name, Direction growthDir)
		{
			this.name = name;
			this.growthDir = growthDir;
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}
	}

	public static enum Section implements StringRepresentable
	{
		TIP("tip"),
		MIDDLE("middle"),
		BASE("base");

		private final String name;

		Section(String name)
		{
			this.name = name;
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}
	}
}
