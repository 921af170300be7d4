// Stand-in for Minecraft's net.minecraft.tags.FluidTags: the fluid tags the mod reads, by name.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public final class FluidTags
{
	static final StaticTagHelper<Fluid> HELPER = new StaticTagHelper<>();
	public static final Tag.Named<Fluid> f_13131_ = HELPER.m_13244_("water");
	public static final Tag.Named<Fluid> f_13132_ = HELPER.m_13244_("lava");
}
