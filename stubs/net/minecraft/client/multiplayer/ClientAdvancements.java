// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientAdvancements: the advancements the server sent and the player's progress in each.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;

public class ClientAdvancements
{
	private final AdvancementList advancements = new AdvancementList();
	public final Map<Advancement, AdvancementProgress> f_104390_ = new HashMap<>();

	public AdvancementList m_104396_()
	{
		return this.advancements;
	}

	/**
	 * As the client does with the server's advancement update: it knows the advancement and the
	 * player's progress in it.
	 */
	public void update(Advancement advancement, AdvancementProgress progress)
	{
		this.advancements.add(advancement);
		this.f_104390_.put(advancement, progress);
	}
}
