// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult: a ray hit on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult
{
	private final Direction direction;
	private final BlockPos blockPos;
	private final boolean miss;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside)
	{
		this(false, location, direction, blockPos, inside);
	}

	/**
	 * Drops inside, which Minecraft keeps and reports through isInside.
	 */
	private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos, boolean inside)
	{
		super(location);
		this.miss = miss;
		this.direction = direction;
		this.blockPos = blockPos;
	}

	public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos blockPos)
	{
		return new BlockHitResult(true, location, direction, blockPos, false);
	}

	public BlockPos m_82425_()
	{
		return this.blockPos;
	}

	public Direction m_82434_()
	{
		return this.direction;
	}

	@Override
	public HitResult.Type m_6662_()
	{
		return this.miss ? HitResult.Type.MISS : HitResult.Type.BLOCK;
	}
}
