// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory: the spawn category of an entity type, with its cap per chunk, whether it is friendly or persistent, and its despawn distance.
package net.minecraft.world.entity;

public enum MobCategory
{
	/**
	 * No water creature category here, unlike the game.
	 */
	MONSTER(70, false, false, 128),
	CREATURE(10, true, true, 128),
	AMBIENT(15, true, false, 128),
	WATER_AMBIENT(20, true, false, 64),
	MISC(-1, true, true, 128);

	private final int max;
	private final boolean isFriendly;
	private final boolean isPersistent;
	private final int despawnDistance;

	private MobCategory(int max, boolean isFriendly, boolean isPersistent, int despawnDistance)
	{
		this.max = max;
		this.isFriendly = isFriendly;
		this.isPersistent = isPersistent;
		this.despawnDistance = despawnDistance;
	}

	public int getMaxInstancesPerChunk()
	{
		return this.max;
	}

	public boolean isFriendly()
	{
		return this.isFriendly;
	}

	public boolean isPersistent()
	{
		return this.isPersistent;
	}

	public int getDespawnDistance()
	{
		return this.despawnDistance;
	}
}
