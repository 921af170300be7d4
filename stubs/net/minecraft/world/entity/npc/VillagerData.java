// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerData: a villager's type, profession and level.
package net.minecraft.world.entity.npc;

public class VillagerData
{
	private final VillagerType type;
	private final VillagerProfession profession;
	private final int level;

	public VillagerData(VillagerType type, VillagerProfession profession, int level)
	{
		this.type = type;
		this.profession = profession;
		this.level = Math.max(1, level);
	}

	public VillagerType m_35560_()
	{
		return this.type;
	}

	public VillagerProfession m_35571_()
	{
		return this.profession;
	}

	public int getLevel()
	{
		return this.level;
	}

	public VillagerData m_35567_(VillagerType type)
	{
		return new VillagerData(type, this.profession, this.level);
	}

	public VillagerData m_35565_(VillagerProfession profession)
	{
		return new VillagerData(this.type, profession, this.level);
	}
}
