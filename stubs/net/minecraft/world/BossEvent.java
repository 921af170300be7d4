// Stand-in for Minecraft's net.minecraft.world.BossEvent: a boss bar's name, progress, colour and flags.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent
{
	private final UUID id;
	private Component name;
	private float progress;
	private BossEvent.BossBarColor color;
	private BossEvent.BossBarOverlay overlay;
	private boolean darkenScreen;
	private boolean playBossMusic;

	public BossEvent(UUID id, Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay)
	{
		this.id = id;
		this.name = name;
		this.color = color;
		this.overlay = overlay;
		this.progress = 1.0F;
	}

	public UUID getId()
	{
		return this.id;
	}

	public Component m_18861_()
	{
		return this.name;
	}

	public void m_6456_(Component name)
	{
		this.name = name;
	}

	public void m_142711_(float progress)
	{
		this.progress = progress;
	}

	public BossEvent.BossBarColor m_18862_()
	{
		return this.color;
	}

	public BossEvent m_7003_(boolean darkenScreen)
	{
		this.darkenScreen = darkenScreen;
		return this;
	}

	public BossEvent m_7005_(boolean playBossMusic)
	{
		this.playBossMusic = playBossMusic;
		return this;
	}

	public boolean shouldPlayBossMusic()
	{
		return this.playBossMusic;
	}

	public static enum BossBarColor
	{
		PINK,
		BLUE,
		RED,
		GREEN,
		YELLOW,
		PURPLE,
		WHITE;
	}

	public static enum BossBarOverlay
	{
		PROGRESS;
	}
}
