// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerBlock: a flower, with the effect of its suspicious stew.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FlowerBlock extends BushBlock
{
	private final MobEffect suspiciousStewEffect;
	private final int effectDuration;

	public FlowerBlock(MobEffect effect, int duration, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.suspiciousStewEffect = effect;
		// As the game does: given in seconds, kept in ticks unless the effect is instant.
		this.effectDuration = effect instanceof InstantenousMobEffect ? duration : duration * 20;
	}

	public MobEffect m_53521_()
	{
		return this.suspiciousStewEffect;
	}

	public int m_53522_()
	{
		return this.effectDuration;
	}
}
