/*
 * Registers structure processor types in static field initialisers, so the empty init only needs
 * to be called once to force the class to load. Each type pairs a namespaced key with the codec of
 * its processor class.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.world.util.structure_processors.RemoveSnowStructureProcessor;
import com.zalrovia.blue_skies.world.util.structure_processors.VinesProcessor;
import com.zalrovia.structure_gel.api.structure.processor.RemoveGelStructureProcessor;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

public class SkiesStructureProcessors
{
	@Deprecated
	public static final StructureProcessorType<RemoveGelStructureProcessor> REMOVE_FILLER = register("remove_filler", RemoveGelStructureProcessor.CODEC);
	public static final StructureProcessorType<RemoveSnowStructureProcessor> REMOVE_SNOW = register("remove_snow", RemoveSnowStructureProcessor.CODEC);
	public static final StructureProcessorType<VinesProcessor> VINES = register("vines", VinesProcessor.CODEC);

	public static void init()
	{
		//intentionally blank; initializes fields
	}

	/**
	 * The lambda serves as the StructureProcessorType itself, returning the captured codec each
	 * time the type is asked for one.
	 */
	static <P extends StructureProcessor> StructureProcessorType<P> register(String key, Codec<P> codec)
	{
		return Registry.m_122965_(Registry.f_122891_, BlueSkies.locate(key), () -> codec);
	}
}
