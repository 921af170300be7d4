package com.zalrovia.structure_gel.api.dimension;

import java.util.OptionalLong;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Builds a dimension type, starting from the Overworld's values so only the differences need to be
 * set.
 */
public class DimensionTypeBuilder
{
	private OptionalLong fixedTime = OptionalLong.empty();
	private boolean hasSkyLight = true;
	private boolean hasCeiling = false;
	private boolean ultraWarm = false;
	private boolean natural = true;
	private double coordinateScale = 1.0D;
	private boolean createDragonFight = false;
	private boolean piglinSafe = false;
	private boolean bedWorks = true;
	private boolean respawnAnchorWorks = false;
	private boolean hasRaids = true;
	/**
	 * With minY -64 and height 384, blocks run from -64 to 319. minY(0) moves the top to 383.
	 */
	private int minY = -64;
	private int height = 384;
	/**
	 * Logical height is kept separately and does not follow minY.
	 */
	private int logicalHeight = 384;
	private ResourceLocation infiniburn = new ResourceLocation("infiniburn_overworld");
	private ResourceLocation effects = new ResourceLocation("overworld");
	private float ambientLight = 0.0F;

	/**
	 * Protected so subclasses can extend it; others start from of().
	 */
	protected DimensionTypeBuilder()
	{
	}

	public static DimensionTypeBuilder of()
	{
		return new DimensionTypeBuilder();
	}

	/**
	 * A time of day the dimension stays at; empty lets time pass.
	 */
	public DimensionTypeBuilder fixedTime(OptionalLong fixedTime)
	{
		this.fixedTime = fixedTime;
		return this;
	}

	/**
	 * The lowest block height. The height stays as it is, so the top moves with it.
	 */
	public DimensionTypeBuilder minY(int minY)
	{
		this.minY = minY;
		return this;
	}

	/**
	 * Names the sky and fog effects the client draws the dimension with.
	 */
	public DimensionTypeBuilder effects(ResourceLocation effects)
	{
		this.effects = effects;
		return this;
	}

	public DimensionType build()
	{
		// Each call makes a new type from the current values, so one builder can build several.
		return new DimensionType(this.fixedTime, this.hasSkyLight, this.hasCeiling, this.ultraWarm, this.natural, this.coordinateScale, this.createDragonFight, this.piglinSafe, this.bedWorks, this.respawnAnchorWorks, this.hasRaids, this.minY, this.height, this.logicalHeight, this.infiniburn, this.effects, this.ambientLight);
	}
}
