// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.TemplateStructurePiece: a piece built from a template; placing it hands data markers to the piece.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.StructureMode;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public abstract class TemplateStructurePiece extends StructurePiece
{
	protected final String f_163658_;
	protected StructureTemplate f_73656_;
	protected StructurePlaceSettings f_73657_;
	protected BlockPos f_73658_;

	public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureManager structureManager, ResourceLocation location, String templateName, StructurePlaceSettings placeSettings, BlockPos templatePosition)
	{
		super(type, genDepth, structureManager.m_74341_(location).m_74633_(placeSettings, templatePosition));
		this.m_73519_(Direction.NORTH);
		this.f_163658_ = templateName;
		this.f_73658_ = templatePosition;
		this.f_73656_ = structureManager.m_74341_(location);
		this.f_73657_ = placeSettings;
	}

	public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureManager structureManager, Function<ResourceLocation, StructurePlaceSettings> placeSettingsFactory)
	{
		super(type, tag);
		this.m_73519_(Direction.NORTH);
		this.f_163658_ = tag.m_128461_("Template");
		this.f_73658_ = new BlockPos(tag.m_128451_("TPX"), tag.m_128451_("TPY"), tag.m_128451_("TPZ"));
		ResourceLocation location = this.m_142415_();
		this.f_73656_ = structureManager.m_74341_(location);
		this.f_73657_ = placeSettingsFactory.apply(location);
		this.f_73383_ = this.f_73656_.m_74633_(this.f_73657_, this.f_73658_);
	}

	protected ResourceLocation m_142415_()
	{
		return new ResourceLocation(this.f_163658_);
	}

	@Override
	protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag)
	{
		tag.m_128405_("TPX", this.f_73658_.m_123341_());
		tag.m_128405_("TPY", this.f_73658_.m_123342_());
		tag.m_128405_("TPZ", this.f_73658_.m_123343_());
		tag.m_128359_("Template", this.f_163658_);
	}

	@Override
	public void m_183269_(WorldGenLevel level, StructureFeatureManager structureFeatureManager, ChunkGenerator chunkGenerator, Random random, BoundingBox box, ChunkPos chunkPos, BlockPos pos)
	{
		this.f_73657_.m_74381_(box);
		this.f_73383_ = this.f_73656_.m_74633_(this.f_73657_, this.f_73658_);
		// Minecraft follows the data markers with a second pass that replaces each jigsaw block
		// with the state saved under its final_state entry; this stub has none.
		if (this.f_73656_.m_74536_(level, this.f_73658_, pos, this.f_73657_, random, 2))
			for (StructureTemplate.StructureBlockInfo info : this.f_73656_.m_74607_(this.f_73658_, this.f_73657_, Blocks.f_50677_, true))
				if (info.f_74677_ != null && StructureMode.valueOf(info.f_74677_.m_128461_("mode")) == StructureMode.DATA)
					this.m_7756_(info.f_74677_.m_128461_("metadata"), info.f_74675_, level, random, box);
	}

	protected abstract void m_7756_(String name, BlockPos pos, ServerLevelAccessor level, Random random, BoundingBox box);
}
