// Stand-in for Minecraft's net.minecraft.advancements.Advancement: an advancement, known by its id.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.resources.ResourceLocation;

public class Advancement
{
	private final ResourceLocation id;

	public Advancement(ResourceLocation id)
	{
		this.id = id;
	}

	public ResourceLocation m_138327_()
	{
		return this.id;
	}

	public static class Builder
	{
		private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

		public static Advancement.Builder m_138353_()
		{
			return new Advancement.Builder();
		}

		public Advancement.Builder m_138386_(String key, CriterionTriggerInstance criterion)
		{
			this.criteria.put(key, criterion);
			return this;
		}

		public JsonObject m_138400_()
		{
			JsonObject json = new JsonObject();
			JsonObject criteria = new JsonObject();
			JsonArray requirements = new JsonArray();
			this.criteria.forEach((key, criterion) ->
			{
				JsonObject criterionJson = new JsonObject();
				criterionJson.addProperty("trigger", criterion.m_7294_().toString());
				criterionJson.add("conditions", criterion.m_7683_(SerializationContext.f_64768_));
				criteria.add(key, criterionJson);
				JsonArray requirement = new JsonArray();
				requirement.add(key);
				requirements.add(requirement);
			});
			json.add("criteria", criteria);
			json.add("requirements", requirements);
			return json;
		}
	}
}
