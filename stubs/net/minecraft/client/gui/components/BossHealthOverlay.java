// Stand-in for Minecraft's net.minecraft.client.gui.components.BossHealthOverlay: the boss bars the server shows the client's player, by boss event id.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.world.BossEvent;

public class BossHealthOverlay extends GuiComponent
{
	private final Minecraft f_93698_;
	private final Map<UUID, LerpingBossEvent> f_93699_ = new LinkedHashMap<>();

	public BossHealthOverlay(Minecraft minecraft)
	{
		this.f_93698_ = minecraft;
	}

	/**
	 * As the client does when the server shows or hides a boss bar: keeps its copy by the bar's id.
	 */
	public void update(BossEvent event, boolean shown)
	{
		if (shown)
			this.f_93699_.put(event.getId(), new LerpingBossEvent(event.getId(), event.m_18861_(), 1.0F, event.m_18862_(), BossEvent.BossBarOverlay.PROGRESS, false, event.shouldPlayBossMusic(), false));
		else
			this.f_93699_.remove(event.getId());
	}

	/**
	 * As the client does when it leaves a server: no bar is shown.
	 */
	public void reset()
	{
		this.f_93699_.clear();
	}

	public boolean m_93713_()
	{
		return this.f_93699_.values().stream().anyMatch(BossEvent::shouldPlayBossMusic);
	}
}
