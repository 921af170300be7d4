// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerType: a villager's biome type.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class VillagerType
{
	/**
	 * Empty here, unlike the game's, so every biome gives plains.
	 */
	public static final Map<ResourceKey<Biome>, VillagerType> f_35827_ = new HashMap<>();
	public static final VillagerType f_35821_ = new VillagerType("plains");
	private final String name;

	public VillagerType(String name)
	{
		this.name = name;
	}

	public static VillagerType m_35835_(Optional<ResourceKey<Biome>> biome)
	{
		return biome.map(key -> f_35827_.getOrDefault(key, f_35821_)).orElse(f_35821_);
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
