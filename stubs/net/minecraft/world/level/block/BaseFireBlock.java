// Stand-in for Minecraft's net.minecraft.world.level.block.BaseFireBlock: a fire block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block
{
	/**
	 * fireDamage is ignored here; the game keeps it.
	 */
	public BaseFireBlock(BlockBehaviour.Properties properties, float fireDamage)
	{
		super(properties);
	}

	// Whether this fire burns the given block.
	protected abstract boolean m_7599_(BlockState state);
}
