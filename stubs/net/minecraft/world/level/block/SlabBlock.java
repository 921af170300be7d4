// Stand-in for Minecraft's net.minecraft.world.level.block.SlabBlock: a slab, filling the bottom or top half of its block, or both once a second is placed into it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;

public class SlabBlock extends Block
{
	public static final EnumProperty<SlabType> TYPE = EnumProperty.m_61587_("type", SlabType.class);

	public SlabBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM));
	}

	// As the game does: placed into a single slab of its kind it makes it double; else it lies at the bottom, or at the top against a ceiling or the upper half of a side.
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		BlockState state = context.m_43725_().m_8055_(context.m_8083_());
		if (state.m_60713_(this))
			return state.m_61124_(TYPE, SlabType.DOUBLE);
		Direction face = context.m_43719_();
		boolean top = face == Direction.DOWN || face != Direction.UP && context.m_43720_().f_82480_ - context.m_8083_().m_123342_() > 0.5D;
		return this.m_49966_().m_61124_(TYPE, top ? SlabType.TOP : SlabType.BOTTOM);
	}

	// A single slab takes another of its kind, clicked on its open face.
	@Override
	public boolean m_6864_(BlockState state, BlockPlaceContext context)
	{
		SlabType type = state.m_61143_(TYPE);
		if (type == SlabType.DOUBLE || context.m_43722_().m_41720_() != this.m_5456_())
			return false;
		// Ignores side clicks, unlike Minecraft, which also accepts a side click on the slab's
		// empty half.
		return !context.m_7058_() || context.m_43719_() == (type == SlabType.BOTTOM ? Direction.UP : Direction.DOWN);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(TYPE);
	}
}
