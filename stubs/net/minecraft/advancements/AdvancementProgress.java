// Stand-in for Minecraft's net.minecraft.advancements.AdvancementProgress: the criteria of an advancement a player has done, and whether that is all it requires.
package net.minecraft.advancements;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress
{
	private final String[][] requirements;
	private final Set<String> done = new HashSet<>();

	public AdvancementProgress(String[][] requirements)
	{
		this.requirements = requirements;
	}

	/**
	 * Done when each row of the requirements has a criterion done; an advancement that requires
	 * nothing is never done.
	 */
	public boolean m_8193_()
	{
		return this.requirements.length > 0 && Arrays.stream(this.requirements).allMatch(any -> Arrays.stream(any).anyMatch(this.done::contains));
	}

	/**
	 * Unlike Minecraft, records criteria the advancement lacks.
	 */
	public boolean grantProgress(String criterion)
	{
		return this.done.add(criterion);
	}
}
