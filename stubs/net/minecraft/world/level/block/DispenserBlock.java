// Stand-in for Minecraft's net.minecraft.world.level.block.DispenserBlock: the dispenser and the dispense behaviour registered for each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends BaseEntityBlock
{
	public static final DirectionProperty f_52659_ = DirectionalBlock.f_52588_;
	private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

	public DispenserBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	public static void m_52672_(ItemLike item, DispenseItemBehavior behavior)
	{
		DISPENSER_REGISTRY.put(item.m_5456_(), behavior);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return null;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_52659_);
	}
}
