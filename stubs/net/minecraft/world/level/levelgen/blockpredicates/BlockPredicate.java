// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate: a test of the block at an offset from a position.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos>
{
	static BlockPredicate m_190396_(Block block, Vec3i offset)
	{
		return (level, pos) -> level.m_8055_(pos.m_141952_(offset)).m_60713_(block);
	}

	static BlockPredicate m_190404_(BlockPredicate... predicates)
	{
		List<BlockPredicate> all = List.of(predicates);
		return (level, pos) -> all.stream().allMatch(predicate -> predicate.test(level, pos));
	}

	static BlockPredicate m_190402_(BlockPredicate predicate)
	{
		return (level, pos) -> !predicate.test(level, pos);
	}
}
