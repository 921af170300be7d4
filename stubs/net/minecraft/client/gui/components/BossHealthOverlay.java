// Stand-in for Minecraft's net.minecraft.client.gui.components.BossHealthOverlay: the boss bars shown on screen, by boss event id.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;

public class BossHealthOverlay extends GuiComponent
{
	private final Minecraft f_93698_;
	private final Map<UUID, LerpingBossEvent> f_93699_ = new LinkedHashMap<>();

	public BossHealthOverlay(Minecraft minecraft)
	{
		this.f_93698_ = minecraft;
	}

	public boolean m_93713_()
	{
		return false;
	}
}
