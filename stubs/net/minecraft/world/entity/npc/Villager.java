// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager: a villager, keeping its data and brain (on a grown villager's day), trading with a player who right-clicks it what its profession offers at its level.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Schedule;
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
		this.brain.m_21912_(Schedule.VILLAGER_DEFAULT);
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

	/**
	 * As the game does with a player's right click: an adult with offers starts trading with the
	 * player; a baby or a villager without offers refuses.
	 */
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand)
	{
		if (!this.m_6084_() || this.m_35306_())
			return super.m_6071_(player, hand);
		if (!this.m_6162_() && !this.m_6616_().isEmpty() && !this.f_19853_.f_46443_)
		{
			// Plain prices here, unlike the game, which first applies the player's reputation and
			// Hero of the Village discounts.
			this.m_7189_(player);
			this.m_45302_(player, this.m_5446_(), this.villagerData.getLevel());
		}
		return InteractionResult.m_19078_(this.f_19853_.f_46443_);
	}

	/**
	 * As the game does: two of the trades its profession offers at its level.
	 */
	@Override
	protected void m_7604_()
	{
		Int2ObjectMap<VillagerTrades.ItemListing[]> trades = VillagerTrades.f_35627_.get(this.villagerData.m_35571_());
		if (trades != null && trades.containsKey(this.villagerData.getLevel()))
			this.addOffersFromItemListings(this.m_6616_(), trades.get(this.villagerData.getLevel()), 2);
	}

	@Override
	public Brain<Villager> m_6274_()
	{
		return this.brain;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mate)
	{
		// Gives null here, unlike the game's villagers, which breed a baby villager.
		return null;
	}
}
