// Stand-in for Minecraft's net.minecraft.world.Containers: dropping a container's contents at its block.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class Containers
{
	// As the game does when a container's block is broken: each of its stacks drops as an item at the block.
	public static void m_19002_(Level level, BlockPos pos, Container container)
	{
		for (int i = 0; i < container.m_6643_(); i++)
			if (!container.m_8020_(i).m_41619_())
				level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, container.m_8016_(i)));
	}
}
