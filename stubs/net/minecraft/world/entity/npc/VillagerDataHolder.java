// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerDataHolder: something holding villager data.
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder
{
	VillagerData m_7141_();

	void m_141967_(VillagerData data);
}
