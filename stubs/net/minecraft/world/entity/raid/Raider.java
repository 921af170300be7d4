// Stand-in for Minecraft's net.minecraft.world.entity.raid.Raider: a mob that can join raids.
package net.minecraft.world.entity.raid;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.level.Level;

public abstract class Raider extends PatrollingMonster
{
	private boolean canJoinRaid;

	protected Raider(EntityType<? extends Raider> type, Level level)
	{
		super(type, level);
	}

	public void m_37897_(boolean canJoinRaid)
	{
		this.canJoinRaid = canJoinRaid;
	}

	public abstract void m_7895_(int wave, boolean unused);

	public SoundEvent m_7930_()
	{
		// Gives null here; in the game each raider must supply this sound.
		return null;
	}
}
