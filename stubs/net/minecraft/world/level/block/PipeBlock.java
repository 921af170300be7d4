// Stand-in for Minecraft's net.minecraft.world.level.block.PipeBlock: the six direction properties shared by connecting blocks.
package net.minecraft.world.level.block;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Unlike Minecraft's PipeBlock, which is a block, this stub holds only the direction map.
 */
public class PipeBlock
{
	public static final Map<Direction, BooleanProperty> f_55154_ = ImmutableMap.of(Direction.NORTH, BlockStateProperties.f_61368_, Direction.EAST, BlockStateProperties.f_61369_, Direction.SOUTH, BlockStateProperties.f_61370_, Direction.WEST, BlockStateProperties.f_61371_, Direction.UP, BlockStateProperties.f_61366_, Direction.DOWN, BlockStateProperties.f_61367_);
}
