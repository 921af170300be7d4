// Stand-in for Minecraft's net.minecraft.core.particles.BlockParticleOption: a particle showing a block state.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions
{
	private final ParticleType<BlockParticleOption> type;
	private final BlockState state;

	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state)
	{
		this.type = type;
		this.state = state;
	}

	@Override
	public ParticleType<BlockParticleOption> m_6012_()
	{
		return this.type;
	}

	/**
	 * Writes nothing, where the game writes the block state's id.
	 */
	@Override
	public void m_7711_(FriendlyByteBuf buffer)
	{
	}

	@Override
	public String m_5942_()
	{
		return this.type.getRegistryName() + " " + this.state;
	}
}
