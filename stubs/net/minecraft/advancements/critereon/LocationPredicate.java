// Stand-in for Minecraft's net.minecraft.advancements.critereon.LocationPredicate: conditions on a place (only the structure it is in here), read from and written as JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the structure is kept; Minecraft also tests position, biome, dimension, light and blocks.
 */
public class LocationPredicate
{
	@Nullable
	private final StructureFeature<?> feature;

	private LocationPredicate(@Nullable StructureFeature<?> feature)
	{
		this.feature = feature;
	}

	public static LocationPredicate m_52780_(StructureFeature<?> feature)
	{
		return new LocationPredicate(feature);
	}

	/**
	 * As the game does: a place with a feature condition is one where a piece of that structure
	 * stands.
	 */
	public boolean matches(ServerLevel level, BlockPos pos)
	{
		return this.feature == null || level.m_8595_().m_186613_(pos, this.feature).m_73603_();
	}

	public static LocationPredicate fromJson(JsonObject json)
	{
		StructureFeature<?> feature = json.has("feature") ? ForgeRegistries.STRUCTURE_FEATURES.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "feature"))) : null;
		if (json.has("feature") && feature == null)
			throw new JsonSyntaxException("Unknown feature " + json.get("feature"));
		return new LocationPredicate(feature);
	}

	public JsonObject m_52616_()
	{
		JsonObject json = new JsonObject();
		json.addProperty("feature", String.valueOf(this.feature.getRegistryName()));
		return json;
	}
}
