/*
 * Per-player state contract covering tick hooks, lore and invisibility flags, boss and dungeon
 * types, progression bytes, saved client motion, supporter pet settings and nature health.
 * Extending IPersistentCapability with itself as the type argument makes getDefaultInstance return
 * a Capability<ISkiesPlayer>, so an implementation can be wrapped by CapabilityProvider and saved
 * through writeAdditional and read.
 */
package com.zalrovia.blue_skies.capability.util;

import com.zalrovia.blue_skies.capability.ArcInventory;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public interface ISkiesPlayer extends IPersistentCapability<ISkiesPlayer>
{
	public void serverTick();

	public void clientTick();

	public boolean hasUsedBlueLore();

	public void setUsedBlueLore(boolean flag);

	public boolean hasFullDuskInvis();

	public void setFullDuskInvis(boolean flag);

	public boolean hasOpenedBlueLore();

	public void setOpenedBlueLore(boolean flag);

	/**
	 * SkiesMusicTicker needs a non-null boss type before it will treat a boss as active.
	 */
	public void setBossType(SkiesDungeonType bossType);

	public SkiesDungeonType getBossType();

	public Player getPlayer();

	public ArcInventory getArcInventory();

	public void onDeath();

	public void syncDataToClient();

	public void teleportToNearestKeystone();

	/**
	 * SkiesMusicTicker counts a null or NONE value here as being outside a dungeon.
	 */
	public void setDungeonMusicId(SkiesDungeonType dungeonTypeIn);

	public SkiesDungeonType getDungeonMusicId();

	public byte getBrightProgression();

	public byte getDawnProgression();

	public void setBrightProgression(byte value);

	public void setDawnProgression(byte value);

	public Vec3 getSavedClientMotion();

	public void setSavedClientMotion(double x, double y, double z);

	public byte getSupporterPetID();

	public void setSupporterPetID(byte value);

	public LivingEntity getSupporterPet();

	public void setSupporterPet(LivingEntity value);

	public boolean isSupporterPetEnabled();

	public void setSupporterPetEnabled(boolean value);

	public boolean isSupporterPetAudible();

	public void setSupporterPetAudible(boolean value);

	public void checkAndSpawnPet();

	public String getSupporterPetName();

	public void setSupporterPetName(String value);

	public byte getSupporterStyleID();

	public void setSupporterStyleID(byte value);

	public float getNatureHealth();

	public void setNatureHealth(float value);

}
