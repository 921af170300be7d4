// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeSupplier
{
	private final Map<Attribute, AttributeInstance> instances;

	public AttributeSupplier(Map<Attribute, AttributeInstance> instances)
	{
		this.instances = ImmutableMap.copyOf(instances);
	}

	public static AttributeSupplier.Builder m_22244_()
	{
		return new AttributeSupplier.Builder();
	}

	@Nullable
	public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute attribute)
	{
		AttributeInstance instance = this.instances.get(attribute);
		if (instance == null)
			return null;
		// Only the base value is copied; the game's copy also takes the default's modifiers.
		AttributeInstance copy = new AttributeInstance(attribute, onDirty);
		copy.m_22100_(instance.m_22115_());
		return copy;
	}

	public static class Builder
	{
		private final Map<Attribute, AttributeInstance> builder = new HashMap<>();

		private AttributeInstance create(Attribute attribute)
		{
			AttributeInstance instance = new AttributeInstance(attribute, changed -> {});
			this.builder.put(attribute, instance);
			return instance;
		}

		public AttributeSupplier.Builder m_22266_(Attribute attribute)
		{
			this.create(attribute);
			return this;
		}

		public AttributeSupplier.Builder m_22268_(Attribute attribute, double value)
		{
			this.create(attribute).m_22100_(value);
			return this;
		}

		public AttributeSupplier m_22265_()
		{
			return new AttributeSupplier(this.builder);
		}
	}
}
