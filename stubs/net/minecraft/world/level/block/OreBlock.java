// Stand-in for Minecraft's net.minecraft.world.level.block.OreBlock: an ore, with the experience it drops.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class OreBlock extends Block
{
	private final UniformInt xpRange;

	public OreBlock(BlockBehaviour.Properties properties)
	{
		this(properties, UniformInt.m_146622_(0, 0));
	}

	public OreBlock(BlockBehaviour.Properties properties, UniformInt xpRange)
	{
		super(properties);
		this.xpRange = xpRange;
	}
}
