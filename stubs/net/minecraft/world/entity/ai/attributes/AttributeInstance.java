// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance: an attribute's base value and modifiers with their total.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class AttributeInstance
{
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;

	/**
	 * onDirty is never called, so changes reach no listener; the game calls it on each change.
	 */
	public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty)
	{
		this.attribute = attribute;
		this.baseValue = attribute.m_22082_();
	}

	public double m_22115_()
	{
		return this.baseValue;
	}

	public void m_22100_(double value)
	{
		this.baseValue = value;
	}

	public boolean m_22109_(AttributeModifier modifier)
	{
		return this.modifiers.containsKey(modifier.m_22209_());
	}

	public void m_22118_(AttributeModifier modifier)
	{
		this.m_22125_(modifier);
	}

	/**
	 * A second modifier with the same id replaces the first; the game throws.
	 */
	public void m_22125_(AttributeModifier modifier)
	{
		this.modifiers.put(modifier.m_22209_(), modifier);
	}

	public void m_22130_(AttributeModifier modifier)
	{
		this.modifiers.remove(modifier.m_22209_());
	}

	public double m_22135_()
	{
		double base = this.baseValue;
		for (AttributeModifier modifier : this.modifiers.values())
			if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION)
				base += modifier.m_22218_();
		double value = base;
		for (AttributeModifier modifier : this.modifiers.values())
			if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				value += base * modifier.m_22218_();
		for (AttributeModifier modifier : this.modifiers.values())
			if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1.0D + modifier.m_22218_();
		return value;
	}
}
