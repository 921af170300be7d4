// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: every state of an owner, one per combination of its properties' values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>>
{
	private final O owner;
	private final ImmutableMap<String, Property<?>> propertiesByName;
	private final ImmutableList<S> states;

	protected StateDefinition(O owner, BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory, Map<String, Property<?>> properties)
	{
		this.owner = owner;
		this.propertiesByName = ImmutableMap.copyOf(properties);
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (Property<?> property : properties.values())
		{
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combo : combos)
				for (Comparable<?> value : property.m_6908_())
				{
					Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
					extended.put(property, value);
					next.add(extended);
				}
			combos = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
		ImmutableList.Builder<S> list = ImmutableList.builder();
		for (Map<Property<?>, Comparable<?>> combo : combos)
		{
			S state = factory.apply(owner, ImmutableMap.copyOf(combo));
			byValues.put(combo, state);
			list.add(state);
		}
		this.states = list.build();
		for (S state : this.states)
			state.setSiblings(byValues);
	}

	public ImmutableList<S> m_61056_()
	{
		return this.states;
	}

	@Nullable
	public Property<?> getProperty(String name)
	{
		return this.propertiesByName.get(name);
	}

	public S m_61090_()
	{
		return this.states.get(0);
	}

	public static class Builder<O, S extends StateHolder<O, S>>
	{
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner)
		{
			this.owner = owner;
		}

		public StateDefinition.Builder<O, S> m_61104_(Property<?>... properties)
		{
			// A property whose name is already present silently replaces the earlier one here,
			// whereas Minecraft throws on a duplicate name, an invalid name or a property with
			// fewer than two values.
			for (Property<?> property : properties)
				this.properties.put(property.m_61708_(), property);
			return this;
		}

		public StateDefinition<O, S> m_61101_(BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory)
		{
			return new StateDefinition<>(this.owner, factory, this.properties);
		}
	}
}
