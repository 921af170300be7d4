// Stand-in for Minecraft's net.minecraft.world.level.ClipContext: a ray from one point to another, and which blocks and fluids stop it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext
{
	private final Vec3 from;
	private final Vec3 to;
	private final ClipContext.Block block;
	private final ClipContext.Fluid fluid;

	public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid)
	{
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
	}

	public Vec3 getFrom()
	{
		return this.from;
	}

	public Vec3 getTo()
	{
		return this.to;
	}

	/**
	 * Whether the ray stops in that block: a collider at a block one collides with, an outline at
	 * any block but air and liquids, and at a fluid where the fluid mode takes fluids.
	 */
	public boolean stopsAt(BlockState state, BlockGetter level, BlockPos pos)
	{
		boolean block = this.block == ClipContext.Block.COLLIDER ? !state.m_60812_(level, pos).m_83281_() : !state.m_60795_() && !(state.m_60734_() instanceof LiquidBlock);
		// SOURCE_ONLY is taken as ANY here; the game stops only at source fluids for it.
		return block || this.fluid != ClipContext.Fluid.NONE && !state.m_60819_().m_76178_();
	}

	public static enum Block
	{
		COLLIDER,
		OUTLINE;
	}

	public static enum Fluid
	{
		NONE,
		SOURCE_ONLY,
		ANY;
	}
}
