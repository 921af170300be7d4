// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager: a villager, keeping its data and brain.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder
{
	public static final Set<Item> f_35372_ = new HashSet<>();
	public static final Map<Item, Integer> f_35369_ = new HashMap<>();
	private VillagerData villagerData = new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35585_, 1);
	private final Brain<Villager> brain = new Brain<>();

	public Villager(EntityType<? extends Villager> type, Level level)
	{
		super(type, level);
	}

	@Override
	public VillagerData m_7141_()
	{
		return this.villagerData;
	}

	@Override
	public void m_141967_(VillagerData data)
	{
		this.villagerData = data;
	}

	@Override
	public Brain<Villager> m_6274_()
	{
		return this.brain;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate)
	{
		return null;
	}
}
