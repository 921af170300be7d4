// Stand-in for Forge's net.minecraftforge.common.ToolActions: the tool actions Forge names, and the set a shield can do.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions
{
	public static final ToolAction SHIELD_BLOCK = ToolAction.get("shield_block");
	public static final Set<ToolAction> DEFAULT_SHIELD_ACTIONS = Set.of(SHIELD_BLOCK);
}
