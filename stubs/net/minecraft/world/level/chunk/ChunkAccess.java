// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkAccess: a chunk that keeps its block states in a map.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class ChunkAccess implements BlockGetter
{
	protected final ChunkPos f_187604_;
	protected final LevelHeightAccessor f_187611_;
	private final Map<BlockPos, BlockState> states = new HashMap<>();

	protected ChunkAccess(ChunkPos pos, LevelHeightAccessor heightAccessor)
	{
		this.f_187604_ = pos;
		this.f_187611_ = heightAccessor;
	}

	public ChunkPos m_7697_()
	{
		return this.f_187604_;
	}

	@Override
	public int m_141928_()
	{
		return this.f_187611_.m_141928_();
	}

	@Override
	public int m_141937_()
	{
		return this.f_187611_.m_141937_();
	}

	/**
	 * Any unset position, even one outside the build height, gives plain air here; the game's
	 * proto chunk gives void air outside its height range.
	 */
	@Override
	public BlockState m_8055_(BlockPos pos)
	{
		BlockState state = this.states.get(new BlockPos(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15));
		return state == null ? Blocks.f_50016_.m_49966_() : state;
	}

	@Nullable
	public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving)
	{
		BlockPos key = new BlockPos(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15);
		BlockState old = state.m_60795_() ? this.states.remove(key) : this.states.put(key, state);
		return old == null ? Blocks.f_50016_.m_49966_() : old;
	}

	@Nullable
	@Override
	public BlockEntity m_7702_(BlockPos pos)
	{
		// Always null in this stub, unlike the game's chunks, which hold block entities.
		return null;
	}

	/**
	 * The highest block the heightmap type counts, one below the first free height.
	 */
	public int m_5885_(Heightmap.Types type, int x, int z)
	{
		for (int y = this.m_151558_() - 1; y >= this.m_141937_(); y--)
			if (type.m_64299_().test(this.m_8055_(new BlockPos(x, y, z))))
				return y;
		return this.m_141937_() - 1;
	}
}
