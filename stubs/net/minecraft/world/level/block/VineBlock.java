// Stand-in for Minecraft's net.minecraft.world.level.block.VineBlock: vines, with a property per side they cling to.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Unlike Minecraft's vines, this stub overrides no survival or spreading, so support and growth
 * follow Block.
 */
public class VineBlock extends Block
{
	public static final BooleanProperty f_57833_ = PipeBlock.f_55154_.get(Direction.UP);
	public static final BooleanProperty f_57834_ = PipeBlock.f_55154_.get(Direction.NORTH);
	public static final BooleanProperty f_57835_ = PipeBlock.f_55154_.get(Direction.EAST);
	public static final BooleanProperty f_57836_ = PipeBlock.f_55154_.get(Direction.SOUTH);
	public static final BooleanProperty f_57837_ = PipeBlock.f_55154_.get(Direction.WEST);
	public static final Map<Direction, BooleanProperty> f_57838_ = PipeBlock.f_55154_.entrySet().stream().filter(entry -> entry.getKey() != Direction.DOWN).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

	public VineBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(f_57833_, false).m_61124_(f_57834_, false).m_61124_(f_57835_, false).m_61124_(f_57836_, false).m_61124_(f_57837_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_57833_, f_57834_, f_57835_, f_57836_, f_57837_);
	}
}
