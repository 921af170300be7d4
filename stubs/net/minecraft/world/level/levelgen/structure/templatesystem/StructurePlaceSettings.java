// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings: how a template is placed: rotation, pivot, box, random and processors.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePlaceSettings
{
	private Mirror mirror = Mirror.NONE;
	private Rotation rotation = Rotation.NONE;
	private BlockPos rotationPivot = BlockPos.f_121853_;
	@Nullable
	private BoundingBox boundingBox;
	@Nullable
	private Random random;
	private boolean keepLiquids = true;
	private final List<StructureProcessor> processors = new ArrayList<>();

	public StructurePlaceSettings m_74377_(Mirror mirror)
	{
		this.mirror = mirror;
		return this;
	}

	public StructurePlaceSettings m_74379_(Rotation rotation)
	{
		this.rotation = rotation;
		return this;
	}

	public StructurePlaceSettings m_74385_(BlockPos rotationPivot)
	{
		this.rotationPivot = rotationPivot;
		return this;
	}

	public StructurePlaceSettings m_74381_(BoundingBox boundingBox)
	{
		this.boundingBox = boundingBox;
		return this;
	}

	public StructurePlaceSettings m_74390_(@Nullable Random random)
	{
		this.random = random;
		return this;
	}

	public StructurePlaceSettings m_163782_(boolean keepLiquids)
	{
		this.keepLiquids = keepLiquids;
		return this;
	}

	public StructurePlaceSettings m_74383_(StructureProcessor processor)
	{
		this.processors.add(processor);
		return this;
	}

	public Rotation m_74404_()
	{
		return this.rotation;
	}

	public BlockPos m_74407_()
	{
		return this.rotationPivot;
	}

	public StructurePlaceSettings m_74397_(StructureProcessor processor)
	{
		this.processors.remove(processor);
		return this;
	}

	public List<StructureProcessor> m_74411_()
	{
		return this.processors;
	}

	public Random m_74399_(@Nullable BlockPos pos)
	{
		if (this.random != null)
			return this.random;
		// A null position gets an unseeded random, as in Minecraft, but a set position seeds with
		// this mixed value alone, while Minecraft's position seed also squares and shifts it, so
		// the same position gives other random numbers than in the game.
		return pos == null ? new Random() : new Random(pos.m_123341_() * 3129871L ^ pos.m_123343_() * 116129781L ^ pos.m_123342_());
	}
}
