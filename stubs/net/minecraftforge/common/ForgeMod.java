// Stand-in for Forge's net.minecraftforge.common.ForgeMod: the attributes Forge adds, such as swimming speed.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.util.Lazy;

public class ForgeMod
{
	/**
	 * Never registered and has no range, unlike Forge's attribute.
	 */
	public static final Lazy<Attribute> SWIM_SPEED = Lazy.of(() -> new Attribute("forge.swimSpeed", 1.0D)
	{
	});
}
