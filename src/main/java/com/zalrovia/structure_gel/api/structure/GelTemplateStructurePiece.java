package com.zalrovia.structure_gel.api.structure;

import com.zalrovia.structure_gel.api.structure.base.IModifyState;
import com.zalrovia.structure_gel.core.structure.GelTemplate;

import java.util.Random;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StructureMode;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * A piece placed from one template. Each block passes through modifyState as it is placed, and the
 * rotation is saved with the piece so it can be rebuilt after loading.
 */
public abstract class GelTemplateStructurePiece extends TemplateStructurePiece implements IModifyState
{
	public GelTemplateStructurePiece(StructurePieceType type, int componentType, StructureManager structureManager, ResourceLocation name, StructurePlaceSettings placeSettings, BlockPos pos)
	{
		// The template name is also passed as a string, taken from the same ResourceLocation.
		super(type, componentType, structureManager, name, name.toString(), placeSettings, pos);
	}

	/**
	 * For pieces whose settings depend on their own fields: set those, then call
	 * setupPlaceSettings.
	 */
	public GelTemplateStructurePiece(StructurePieceType type, int componentType, StructureManager structureManager, ResourceLocation name, BlockPos pos)
	{
		// These settings are empty. The piece keeps them until setupPlaceSettings is called.
		this(type, componentType, structureManager, name, new StructurePlaceSettings(), pos);
	}

	public GelTemplateStructurePiece(StructurePieceType type, CompoundTag nbt, StructureManager structureManager, Function<ResourceLocation, StructurePlaceSettings> placeSettingsFactory)
	{
		super(type, nbt, structureManager, placeSettingsFactory);
		// Read after super has finished, so it replaces whatever rotation super set up. The tag is
		// written by the save method below.
		this.f_73379_ = Rotation.valueOf(nbt.m_128461_("Rot"));
	}

	/**
	 * Loads a piece whose settings are rebuilt afterwards through setupPlaceSettings.
	 */
	public GelTemplateStructurePiece(StructurePieceType type, CompoundTag nbt, StructureManager structureManager)
	{
		// Settings built from the name are empty here. The piece has only the saved rotation until
		// setupPlaceSettings runs.
		this(type, nbt, structureManager, name -> new StructurePlaceSettings());
	}

	/**
	 * The settings the template is placed with. Called by setupPlaceSettings.
	 */
	public StructurePlaceSettings getPlaceSettings(StructureManager structureManager)
	{
		// Only the rotation is set. Subclasses that need processors or mirroring add them by
		// overriding this.
		return new StructurePlaceSettings().m_74379_(this.f_73379_);
	}

	/**
	 * Takes the settings from getPlaceSettings and fits the piece's box to them.
	 */
	public void setupPlaceSettings(StructureManager structureManager)
	{
		// The box is recomputed right after, because a new rotation changes its shape.
		this.f_73657_ = this.getPlaceSettings(structureManager);
		this.f_73383_ = this.f_73656_.m_74633_(this.f_73657_, this.f_73658_);
	}

	@Override
	protected void m_183620_(StructurePieceSerializationContext context, CompoundTag nbt)
	{
		super.m_183620_(context, nbt);
		// Stored by enum name, which the loading constructor turns back into a Rotation.
		nbt.m_128359_("Rot", this.f_73379_.name());
	}

	/**
	 * Places the template, limited to the given box, then hands each DATA structure block to
	 * handleDataMarker.
	 */
	@Override
	public void m_183269_(WorldGenLevel level, StructureFeatureManager structureFeatureManager, ChunkGenerator chunkGenerator, Random random, BoundingBox box, ChunkPos chunkPos, BlockPos pos)
	{
		// The settings keep this box, so only the part of the template inside the chunk being
		// placed is written.
		this.f_73657_.m_74381_(box);
		// Recomputed from the current settings before placing, so the piece's box matches what is
		// placed.
		this.f_73383_ = this.f_73656_.m_74633_(this.f_73657_, this.f_73658_);
		// Flag 2 sends the change to clients without updating neighbours. Markers are only handled
		// if placing succeeded.
		if (GelTemplate.placeInWorld(this.f_73656_, level, this.f_73658_, pos, this.f_73657_, random, 2, this))
		{
			// Only structure blocks are looked up, so only their tags are read for a mode.
			for (StructureTemplate.StructureBlockInfo info : this.f_73656_.m_74607_(this.f_73658_, this.f_73657_, Blocks.f_50677_, true))
			{
				// Blocks saved without a tag are skipped. Of those with one, only DATA mode
				// reaches the handler, keyed by its metadata string.
				if (info.f_74677_ != null && StructureMode.valueOf(info.f_74677_.m_128461_("mode")) == StructureMode.DATA)
					this.m_7756_(info.f_74677_.m_128461_("metadata"), info.f_74675_, level, random, box);
			}
		}
	}

	/**
	 * Keeps every block as it is.
	 */
	@Nullable
	@Override
	public BlockState modifyState(ServerLevelAccessor level, Random rand, BlockPos pos, BlockState originalState)
	{
		// Returning the state given places it unchanged. Subclasses return another state, or null
		// to leave the position empty.
		return originalState;
	}
}
