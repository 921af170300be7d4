// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap: an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap
{
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier)
	{
		this.supplier = supplier;
	}

	public AttributeInstance m_22146_(Attribute attribute)
	{
		return this.attributes.computeIfAbsent(attribute, key ->
		{
			AttributeInstance instance = this.supplier.m_22250_(changed -> {}, key);
			// An attribute the supplier lacks gets a default instance; the game gives null.
			return instance != null ? instance : new AttributeInstance(key, changed -> {});
		});
	}

	public double m_22181_(Attribute attribute)
	{
		return this.m_22146_(attribute).m_22135_();
	}
}
