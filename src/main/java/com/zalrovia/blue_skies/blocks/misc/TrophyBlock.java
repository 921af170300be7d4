/*
 * Defines a trophy block whose rotated shape, tier and water state are all held in block state,
 * while a TrophyBlockEntity holds a text label. The constructor rotates one given shape into a
 * lookup table keyed by horizontal direction, and m_5940_ reads that table by FACING. Tier travels
 * through item stacks as a BlockStateTag entry written by Tier.getItem, which feeds both the
 * creative listing and the clone stack. On placement the label is filled in from the stack's
 * custom name or from the boss entity type.
 */
package com.zalrovia.blue_skies.blocks.misc;

import com.zalrovia.blue_skies.block_entity.TrophyBlockEntity;
import com.zalrovia.blue_skies.util.DirectionUtil;
import com.zalrovia.structure_gel.api.util.VoxelShapeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TrophyBlock extends BaseEntityBlock implements SimpleWaterloggedBlock
{
	public static final EnumProperty<Tier> TIER = EnumProperty.m_61587_("tier", Tier.class);
	public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61374_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	/**
	 * Filled once in the constructor with one rotated copy of the shape per direction in
	 * DirectionUtil.HORIZONTAL; m_5940_ only reads it.
	 */
	private final Map<Direction, VoxelShape> shapes = new HashMap<>();
	/**
	 * Kept as a supplier and only resolved in m_6402_, when a trophy without a custom name is
	 * placed.
	 */
	private final Supplier<EntityType<?>> boss;

	public TrophyBlock(BlockBehaviour.Properties builder, Supplier<EntityType<?>> boss, VoxelShape shape)
	{
		super(builder);

		this.boss = boss;

		for (Direction dir : DirectionUtil.HORIZONTAL)
			this.shapes.put(dir, VoxelShapeUtil.rotate(shape, dir));

		// Default state is a bronze, north-facing, dry trophy.
		this.m_49959_(this.m_49966_().m_61124_(TrophyBlock.TIER, Tier.BRONZE).m_61124_(TrophyBlock.FACING, Direction.NORTH).m_61124_(TrophyBlock.WATERLOGGED, Boolean.valueOf(false)));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		// FACING selects the rotated copy built in the constructor, so the shape turns with the
		// block.
		return this.shapes.get(state.m_61143_(TrophyBlock.FACING));
	}

	@Override
	public void m_49811_(CreativeModeTab group, NonNullList<ItemStack> items)
	{
		// Adds four stacks, one per tier in enum order, each carrying its tier in BlockStateTag.
		for (Tier tier : Tier.values())
			items.add(tier.getItem(this));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player)
	{
		// Returns a stack of the same tier as the block, so a cloned gold trophy stays gold.
		return state.m_61143_(TrophyBlock.TIER).getItem(this);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new TrophyBlockEntity(pos, state);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public float m_7749_(BlockState state, BlockGetter world, BlockPos pos)
	{
		return 1.0f;
	}

	@Override
	public boolean m_7923_(BlockState state)
	{
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos)
	{
		return true;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		BlockEntity tile = world.m_7702_(pos);
		// The instanceof check skips labelling when the position holds no TrophyBlockEntity. A
		// renamed stack supplies its name as the label, otherwise m_20676_ of the boss entity type
		// is used.
		if (tile instanceof TrophyBlockEntity)
			((TrophyBlockEntity) tile).setLabel(stack.m_41788_() ? stack.m_41786_() : this.boss.get().m_20676_());
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// The block faces the opposite of the direction m_8125_ gives from the context.
		Direction facing = context.m_8125_().m_122424_();
		// Waterlogged only when the fluid already at the target position is of type f_76193_.
		boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// TIER is not set here, so this state carries BRONZE; the stacks from Tier.getItem hold
		// the tier under BlockStateTag instead.
		return this.m_49966_().m_61124_(FACING, facing).m_61124_(WATERLOGGED, waterlogged);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos)
	{
		// While waterlogged, schedules a water tick using water's own delay from m_6718_; the
		// state itself is returned unchanged.
		if (state.m_61143_(TrophyBlock.WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return state;
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		// Reports a water fluid state while waterlogged and the empty fluid state otherwise, tying
		// the WATERLOGGED flag to the fluid in the block.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(TrophyBlock.TIER, TrophyBlock.FACING, TrophyBlock.WATERLOGGED);
	}

	@Override
	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot)
	{
		// Only FACING changes under rotation; tier and waterlogging are kept.
		return state.m_61124_(TrophyBlock.FACING, rot.m_55954_(state.m_61143_(TrophyBlock.FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror)
	{
		return state.m_60717_(mirror.m_54846_(state.m_61143_(TrophyBlock.FACING)));
	}

	public static enum Tier implements StringRepresentable
	{
		BRONZE("bronze"),
		SILVER("silver"),
		GOLD("gold"),
		PLATINUM("platinum");

		/**
		 * Lower-case name used both as the block-state value and in the BlockStateTag written by
		 * getItem.
		 */
		public final String name;

		Tier(String name)
		{
			this.name = name;
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}

		public ItemStack getItem(TrophyBlock trophy)
		{
			// For GOLD this gives a trophy stack whose tag holds BlockStateTag with tier set to
			// "gold".
			ItemStack stack = new ItemStack(trophy);
			CompoundTag nbt = stack.m_41784_();
			CompoundTag states = new CompoundTag();
			states.m_128359_("tier", this.m_7912_());
			nbt.m_128365_("BlockStateTag", states);
			return stack;
		}

		public static Tier from(String name)
		{
			// Linear search by exact name; an unknown or null name matches nothing and falls back
			// to BRONZE.
			for (Tier t : Tier.values())
			{
				if (t.name.equals(name))
					return t;
			}

			return BRONZE;
		}
	}
}
