// Stand-in for Minecraft's net.minecraft.world.level.block.SaplingBlock: a sapling that grows in two stages into the tree its grower picks, by random ticks or bone meal.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SaplingBlock extends BushBlock implements BonemealableBlock
{
	public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 0, 1);

	private final AbstractTreeGrower treeGrower;

	public SaplingBlock(AbstractTreeGrower treeGrower, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.treeGrower = treeGrower;
		this.m_49959_(this.m_49966_().m_61124_(STAGE, 0));
	}

	// Lit enough, one random tick in seven brings the sapling on.
	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
		if (level.m_46803_(pos.m_7494_()) >= 9 && random.nextInt(7) == 0)
			this.advanceTree(level, pos, state, random);
	}

	// The sapling comes to its next stage, the last to its tree.
	public void advanceTree(ServerLevel level, BlockPos pos, BlockState state, Random random)
	{
		if (state.m_61143_(STAGE) == 0)
			level.m_7731_(pos, state.m_61124_(STAGE, 1), 4);
		else
			this.treeGrower.growTree(level, pos, state, random);
	}

	@Override
	public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient)
	{
		return true;
	}

	@Override
	public boolean m_5491_(Level level, Random random, BlockPos pos, BlockState state)
	{
		return level.f_46441_.nextFloat() < 0.45F;
	}

	@Override
	public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state)
	{
		this.advanceTree(level, pos, state, random);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(STAGE);
	}
}
