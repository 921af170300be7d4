// Stand-in for Minecraft's net.minecraft.advancements.RequirementsStrategy: how an advancement's criteria combine, all of them or any one.
package net.minecraft.advancements;

import java.util.Collection;

public interface RequirementsStrategy
{
	RequirementsStrategy f_15978_ = criteria -> criteria.stream().map(name -> new String[] { name }).toArray(String[][]::new);
	RequirementsStrategy f_15979_ = criteria -> new String[][] { criteria.toArray(new String[0]) };

	String[][] m_15985_(Collection<String> criteria);
}
