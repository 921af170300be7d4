// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.structures.SinglePoolElement: a pool element of one template.
package net.minecraft.world.level.levelgen.feature.structures;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SinglePoolElement extends StructurePoolElement
{
	protected SinglePoolElement(Either<ResourceLocation, StructureTemplate> template, Supplier<StructureProcessorList> processors, StructureTemplatePool.Projection projection)
	{
		super(projection);
	}

	/**
	 * Always empty, where the game lists the template's jigsaw blocks.
	 */
	public List<StructureTemplate.StructureBlockInfo> m_210577_(StructureManager structureManager, BlockPos pos, Rotation rotation, boolean relativePosition)
	{
		return new ArrayList<>();
	}

	/**
	 * Sets only box and rotation and ignores keepJigsaws and processors, unlike the game.
	 */
	protected StructurePlaceSettings m_68912_(Rotation rotation, BoundingBox box, boolean keepJigsaws)
	{
		return new StructurePlaceSettings().m_74381_(box).m_74379_(rotation);
	}
}
