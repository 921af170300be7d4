// Stand-in for Minecraft's net.minecraft.advancements.critereon.EntityPredicate: conditions on an entity (any, or whether it burns), read from and written as JSON.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.world.entity.Entity;

public class EntityPredicate
{
	public static class Builder
	{
		@Nullable
		private Boolean onFire;

		public EntityPredicate.Builder onFire(boolean onFire)
		{
			this.onFire = onFire;
			return this;
		}

		public boolean matches(@Nullable Entity entity)
		{
			return this.onFire == null || entity != null && entity.m_20094_() > 0 == this.onFire;
		}

		public JsonObject toJson()
		{
			JsonObject json = new JsonObject();
			if (this.onFire != null)
			{
				JsonObject flags = new JsonObject();
				flags.addProperty("is_on_fire", this.onFire);
				json.add("flags", flags);
			}
			return json;
		}

		public static EntityPredicate.Builder fromJson(JsonObject json)
		{
			EntityPredicate.Builder builder = new EntityPredicate.Builder();
			if (json.has("flags") && json.getAsJsonObject("flags").has("is_on_fire"))
				builder.onFire(json.getAsJsonObject("flags").get("is_on_fire").getAsBoolean());
			return builder;
		}
	}

	public static class Composite
	{
		/**
		 * Here this holds nothing, while the game's composite wraps entity conditions that are
		 * tested against the player.
		 */
		public static final EntityPredicate.Composite f_36667_ = new EntityPredicate.Composite();
	}
}
