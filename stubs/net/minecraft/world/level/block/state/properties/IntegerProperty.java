// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.IntegerProperty: a block-state property over a range of whole numbers.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class IntegerProperty extends Property<Integer>
{
	private final List<Integer> values = new ArrayList<>();

	/**
	 * Minecraft throws for a negative min or a max not above min; this stub accepts any range.
	 */
	protected IntegerProperty(String name, int min, int max)
	{
		super(name, Integer.class);
		for (int i = min; i <= max; i++)
			this.values.add(i);
	}

	public static IntegerProperty m_61631_(String name, int min, int max)
	{
		return new IntegerProperty(name, min, max);
	}

	@Override
	public Collection<Integer> m_6908_()
	{
		return this.values;
	}

	@Override
	public Optional<Integer> m_6215_(String name)
	{
		try
		{
			Integer value = Integer.valueOf(name);
			return this.values.contains(value) ? Optional.of(value) : Optional.empty();
		}
		catch (NumberFormatException e)
		{
			return Optional.empty();
		}
	}
}
