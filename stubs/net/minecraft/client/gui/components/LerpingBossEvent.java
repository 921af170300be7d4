// Stand-in for Minecraft's net.minecraft.client.gui.components.LerpingBossEvent: the client's copy of a boss bar.
package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent
{
	public LerpingBossEvent(UUID id, Component name, float progress, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay, boolean darkenScreen, boolean bossMusic, boolean worldFog)
	{
		super(id, name, color, overlay);
		// Progress, darkening and fog are ignored.
		this.m_7005_(bossMusic);
	}
}
