// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance: the difficulty at a place and its effective value.
package net.minecraft.world;

public class DifficultyInstance
{
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, float effectiveDifficulty)
	{
		this.base = base;
		this.effectiveDifficulty = effectiveDifficulty;
	}

	public Difficulty m_19048_()
	{
		return this.base;
	}

	public float m_19057_()
	{
		return this.effectiveDifficulty < 2.0F ? 0.0F : this.effectiveDifficulty > 4.0F ? 1.0F : (this.effectiveDifficulty - 2.0F) / 2.0F;
	}
}
