// Stand-in for Minecraft's net.minecraft.data.BuiltinRegistries: the built-in worldgen registries the mod and its library use, the game's plains among the biomes.
package net.minecraft.data;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * The registries start empty apart from biomes, where the game's are filled with every vanilla
 * entry.
 */
public class BuiltinRegistries
{
	public static final Registry<ConfiguredWorldCarver<?>> f_123860_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_carver")));
	public static final Registry<ConfiguredFeature<?, ?>> f_123861_ = new MappedRegistry<>(Registry.f_122881_);
	public static final Registry<Biome> f_123865_ = new MappedRegistry<>(Registry.f_122885_);
	public static final Registry<ConfiguredStructureFeature<?, ?>> f_123862_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_structure_feature")));
	public static final Registry<StructureProcessorList> f_123863_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/processor_list")));
	public static final Registry<StructureTemplatePool> f_123864_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/template_pool")));
	public static final Registry<NoiseGeneratorSettings> f_123866_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/noise_settings")));
	// Made so that the noise registry is found by its key.
	public static final Registry<NormalNoise.NoiseParameters> f_194654_ = new MappedRegistry<>(Registry.f_194568_);

	/**
	 * Only plains is added, with rain, temperature 0.8 and downfall 0.4, and none of the game's
	 * effects, spawns or generation settings.
	 */
	static
	{
		// The game's own plains, rainy and mild, is there before any mod's biomes.
		ResourceLocation plains = Biomes.f_48202_.m_135782_();
		Registry.m_122965_(f_123865_, plains, new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47609_(0.8F).m_47611_(0.4F).m_47592_().setRegistryName(plains));
	}
}
