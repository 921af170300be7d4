package com.zalrovia.blue_skies.blocks.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Spider webbing. Plain webbing catches and slows whatever passes through it, as a cobweb does;
 * webbing with HAS_COLLISION is a solid wall instead, which dungeons use to bar the way.
 */
public class SkyWebbingBlock extends WebBlock
{
	public static final BooleanProperty HAS_COLLISION = BooleanProperty.m_61465_("has_collision");

	public SkyWebbingBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		// Placed webbing is plain. Only a state set with HAS_COLLISION explicitly forms a wall.
		this.m_49959_(this.m_49966_().m_61124_(HAS_COLLISION, false));
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		// Full cube when HAS_COLLISION is set. Otherwise the web is empty, so entities pass into
		// it and are slowed as in a cobweb.
		return state.m_61143_(HAS_COLLISION) ? Shapes.m_83144_() : Shapes.m_83040_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// HAS_COLLISION has to be registered here, or setting it on the default state in the
		// constructor fails.
		builder.m_61104_(HAS_COLLISION);
	}
}
