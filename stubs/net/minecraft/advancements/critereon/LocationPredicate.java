// Stand-in for Minecraft's net.minecraft.advancements.critereon.LocationPredicate: conditions on a place (only the structure it is in here).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.feature.StructureFeature;

public class LocationPredicate
{
	private final StructureFeature<?> feature;

	private LocationPredicate(StructureFeature<?> feature)
	{
		this.feature = feature;
	}

	public static LocationPredicate m_52780_(StructureFeature<?> feature)
	{
		return new LocationPredicate(feature);
	}

	public JsonObject m_52616_()
	{
		JsonObject json = new JsonObject();
		json.addProperty("feature", String.valueOf(this.feature.getRegistryName()));
		return json;
	}
}
