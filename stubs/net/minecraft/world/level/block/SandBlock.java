// Stand-in for Minecraft's net.minecraft.world.level.block.SandBlock: sand, with its falling-dust colour.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SandBlock extends Block
{
	private final int dustColor;

	public SandBlock(int dustColor, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.dustColor = dustColor;
	}
}
