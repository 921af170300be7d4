// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiType: a point-of-interest type with its block states, tickets and range.
package net.minecraft.world.entity.ai.village.poi;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class PoiType extends ForgeRegistryEntry<PoiType>
{
	private final String name;
	private final Set<BlockState> matchingStates;
	private final int maxTickets;
	private final int validRange;

	public PoiType(String name, Set<BlockState> matchingStates, int maxTickets, int validRange)
	{
		this.name = name;
		this.matchingStates = ImmutableSet.copyOf(matchingStates);
		this.maxTickets = maxTickets;
		this.validRange = validRange;
	}

	public static Set<BlockState> m_27372_(Block block)
	{
		return ImmutableSet.copyOf(block.m_49965_().m_61056_());
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
