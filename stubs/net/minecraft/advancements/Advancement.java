// Stand-in for Minecraft's net.minecraft.advancements.Advancement: an advancement, known by its id; its builder writes one as JSON.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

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
		@Nullable
		private ResourceLocation parent;
		private AdvancementRewards.Builder rewards = new AdvancementRewards.Builder();
		private RequirementsStrategy requirements = RequirementsStrategy.f_15978_;

		public static Advancement.Builder m_138353_()
		{
			return new Advancement.Builder();
		}

		public Advancement.Builder m_138386_(String key, CriterionTriggerInstance criterion)
		{
			this.criteria.put(key, criterion);
			return this;
		}

		public Advancement.Builder m_138396_(ResourceLocation parent)
		{
			this.parent = parent;
			return this;
		}

		public Advancement.Builder m_138354_(AdvancementRewards.Builder rewards)
		{
			this.rewards = rewards;
			return this;
		}

		public Advancement.Builder m_138360_(RequirementsStrategy requirements)
		{
			this.requirements = requirements;
			return this;
		}

		public JsonObject m_138400_()
		{
			JsonObject json = new JsonObject();
			if (this.parent != null)
				json.addProperty("parent", this.parent.toString());
			JsonObject rewards = this.rewards.m_10004_().m_9997_();
			if (rewards.size() > 0)
				json.add("rewards", rewards);
			JsonObject criteria = new JsonObject();
			this.criteria.forEach((key, criterion) ->
			{
				JsonObject criterionJson = new JsonObject();
				criterionJson.addProperty("trigger", criterion.m_7294_().toString());
				criterionJson.add("conditions", criterion.m_7683_(SerializationContext.f_64768_));
				criteria.add(key, criterionJson);
			});
			json.add("criteria", criteria);
			JsonArray requirements = new JsonArray();
			for (String[] requirement : this.requirements.m_15985_(this.criteria.keySet()))
			{
				JsonArray any = new JsonArray();
				for (String key : requirement)
					any.add(key);
				requirements.add(any);
			}
			json.add("requirements", requirements);
			return json;
		}
	}
}
