// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType: a dimension's fixed settings, kept as given.
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;

import net.minecraft.resources.ResourceLocation;

/**
 * Every setting is stored but none can be read back in this stub, unlike the game's type, which
 * has a getter for each, such as its height and lowest y.
 */
public class DimensionType
{
	private final OptionalLong fixedTime;
	private final boolean hasSkyLight;
	private final boolean hasCeiling;
	private final boolean ultraWarm;
	private final boolean natural;
	private final double coordinateScale;
	private final boolean createDragonFight;
	private final boolean piglinSafe;
	private final boolean bedWorks;
	private final boolean respawnAnchorWorks;
	private final boolean hasRaids;
	private final int minY;
	private final int height;
	private final int logicalHeight;
	private final ResourceLocation infiniburn;
	private final ResourceLocation effectsLocation;
	private final float ambientLight;

	public DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural, double coordinateScale, boolean createDragonFight, boolean piglinSafe, boolean bedWorks, boolean respawnAnchorWorks, boolean hasRaids, int minY, int height, int logicalHeight, ResourceLocation infiniburn, ResourceLocation effectsLocation, float ambientLight)
	{
		this.fixedTime = fixedTime;
		this.hasSkyLight = hasSkyLight;
		this.hasCeiling = hasCeiling;
		this.ultraWarm = ultraWarm;
		this.natural = natural;
		this.coordinateScale = coordinateScale;
		this.createDragonFight = createDragonFight;
		this.piglinSafe = piglinSafe;
		this.bedWorks = bedWorks;
		this.respawnAnchorWorks = respawnAnchorWorks;
		this.hasRaids = hasRaids;
		this.minY = minY;
		this.height = height;
		this.logicalHeight = logicalHeight;
		this.infiniburn = infiniburn;
		this.effectsLocation = effectsLocation;
		this.ambientLight = ambientLight;
	}
}
