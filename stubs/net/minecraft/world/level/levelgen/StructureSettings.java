// Stand-in for Minecraft's net.minecraft.world.level.levelgen.StructureSettings: the structures a dimension places and their spacing, kept as given.
package net.minecraft.world.level.levelgen;

import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.StrongholdConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;

public class StructureSettings
{
	/**
	 * Unlike the game, nothing here reads the stronghold spread back.
	 */
	private final Optional<StrongholdConfiguration> stronghold;
	public Map<StructureFeature<?>, StructureFeatureConfiguration> f_64582_;

	public StructureSettings(Optional<StrongholdConfiguration> stronghold, Map<StructureFeature<?>, StructureFeatureConfiguration> structureConfig)
	{
		this.stronghold = stronghold;
		this.f_64582_ = structureConfig;
	}

	public Map<StructureFeature<?>, StructureFeatureConfiguration> m_64590_()
	{
		return this.f_64582_;
	}
}
