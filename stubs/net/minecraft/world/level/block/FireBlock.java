// Stand-in for Minecraft's net.minecraft.world.level.block.FireBlock: the fire block, which keeps each block's flammability.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock
{
	private final Object2IntMap<Block> flameOdds = new Object2IntOpenHashMap<>();
	private final Object2IntMap<Block> burnOdds = new Object2IntOpenHashMap<>();

	public FireBlock(BlockBehaviour.Properties properties)
	{
		super(properties, 1.0F);
	}

	public void m_53444_(Block block, int encouragement, int flammability)
	{
		this.flameOdds.put(block, encouragement);
		this.burnOdds.put(block, flammability);
	}

	/**
	 * The game treats a waterlogged block as unable to burn; this stub never checks for water.
	 */
	@Override
	protected boolean m_7599_(BlockState state)
	{
		return this.flameOdds.getInt(state.m_60734_()) > 0;
	}
}
