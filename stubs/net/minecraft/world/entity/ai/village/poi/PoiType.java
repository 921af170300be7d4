// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiType: a point-of-interest type with its block states, tickets and range; each state knows its type.
package net.minecraft.world.entity.ai.village.poi;

import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class PoiType extends ForgeRegistryEntry<PoiType>
{
	private static final Map<BlockState, PoiType> TYPE_BY_STATE = new HashMap<>();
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
		// A state given to a second type is silently taken over by it here, where Minecraft throws
		// on such a duplicate.
		this.matchingStates.forEach(state -> TYPE_BY_STATE.put(state, this));
	}

	static PoiType forState(BlockState state)
	{
		return TYPE_BY_STATE.get(state);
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
