// Stand-in for Minecraft's net.minecraft.server.PlayerAdvancements: one player's progress on each advancement, with a listener on its trigger for each criterion; a finished advancement is posted and sent to the player's client.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

public class PlayerAdvancements
{
	private ServerPlayer player;
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	/**
	 * As the game does when it first loads a player's advancements: each criterion of the server's
	 * advancements, none done yet, listens to its trigger.
	 */
	public PlayerAdvancements(ServerPlayer player)
	{
		this.player = player;
		for (Advancement advancement : player.m_20194_().m_129889_().getAllAdvancements())
			advancement.getCriteria().forEach((criterion, instance) -> this.listen(advancement, criterion, instance));
	}

	public void setPlayer(ServerPlayer player)
	{
		this.player = player;
	}

	@SuppressWarnings("unchecked")
	private <T extends CriterionTriggerInstance> void listen(Advancement advancement, String criterion, T instance)
	{
		((CriterionTrigger<T>) CriteriaTriggers.getCriterion(instance.m_7294_())).addPlayerListener(this, new CriterionTrigger.Listener<>(instance, advancement, criterion));
	}

	public AdvancementProgress m_135996_(Advancement advancement)
	{
		return this.progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.getRequirements()));
	}

	/**
	 * As the game does: the criterion is done, and if that finishes the advancement Forge's event
	 * is posted and the player's client is sent it with its progress.
	 */
	public void award(Advancement advancement, String criterion)
	{
		AdvancementProgress progress = this.m_135996_(advancement);
		boolean wasDone = progress.m_8193_();
		if (!progress.grantProgress(criterion) || wasDone || !progress.m_8193_())
			return;
		// Unlike Minecraft, finishing grants no rewards and makes no chat announcement, and
		// listeners stay on criteria already done.
		MinecraftForge.EVENT_BUS.post(new AdvancementEvent(this.player, advancement));
		this.sendToClient();
	}

	/**
	 * As the game does with a player's first update after it joins, and with each later one: its
	 * client, if it is this machine's, is sent each finished advancement with its progress.
	 */
	public void sendToClient()
	{
		ClientPacketListener client = this.player.client();
		if (client != null)
			this.progress.forEach((advancement, progress) ->
			{
				if (progress.m_8193_())
					client.m_105145_().update(advancement, progress);
			});
	}
}
