// Stand-in for Minecraft's net.minecraft.advancements.Advancement: an advancement, known by its id, with its criteria and which of them it requires; its builder reads and writes one as JSON.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

/**
 * Unlike Minecraft's Advancement, no parent, display, rewards or children are kept; only the id,
 * criteria and requirements.
 */
public class Advancement
{
	private final ResourceLocation id;
	private final Map<String, CriterionTriggerInstance> criteria;
	private final String[][] requirements;

	public Advancement(ResourceLocation id, Map<String, CriterionTriggerInstance> criteria, String[][] requirements)
	{
		this.id = id;
		this.criteria = criteria;
		this.requirements = requirements;
	}

	public ResourceLocation m_138327_()
	{
		return this.id;
	}

	public Map<String, CriterionTriggerInstance> getCriteria()
	{
		return this.criteria;
	}

	/**
	 * Each row names criteria of which one must be done.
	 */
	public String[][] getRequirements()
	{
		return this.requirements;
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

		/**
		 * Each criterion is read by the trigger registered for its id; an unknown trigger makes the
		 * advancement unreadable.
		 */
		public static Advancement.Builder fromJson(JsonObject json, DeserializationContext context)
		{
			Advancement.Builder builder = new Advancement.Builder();
			for (Map.Entry<String, JsonElement> criterion : GsonHelper.m_13930_(json, "criteria").entrySet())
			{
				JsonObject criterionJson = criterion.getValue().getAsJsonObject();
				CriterionTrigger<?> trigger = CriteriaTriggers.getCriterion(new ResourceLocation(GsonHelper.m_13906_(criterionJson, "trigger")));
				if (trigger == null)
					throw new JsonSyntaxException("Invalid criterion trigger: " + criterionJson.get("trigger"));
				builder.m_138386_(criterion.getKey(), trigger.createInstance(GsonHelper.m_13841_(criterionJson, "conditions", new JsonObject()), context));
			}
			// Unlike Minecraft, which checks that each criterion is named in the requirements and
			// that each named one exists, rows are taken as given here. Parent, display and
			// rewards in the JSON are not read, and empty criteria are not refused.
			if (json.has("requirements"))
			{
				String[][] requirements = new Gson().fromJson(json.get("requirements"), String[][].class);
				builder.requirements = criteria -> requirements;
			}
			return builder;
		}

		public Advancement build(ResourceLocation id)
		{
			return new Advancement(id, Map.copyOf(this.criteria), this.requirements.m_15985_(this.criteria.keySet()));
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
