// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: a state of a fluid.
package net.minecraft.world.level.material;

import com.google.common.collect.ImmutableMap;

import net.minecraft.tags.Tag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState>
{
	public FluidState(Fluid owner, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		super(owner, values);
	}

	public Fluid m_76152_()
	{
		return this.f_61112_;
	}

	public boolean m_76153_(Tag<Fluid> tag)
	{
		return tag.m_8110_(this.f_61112_);
	}

	public boolean m_76178_()
	{
		return this.f_61112_.m_6759_();
	}

	public BlockState m_76188_()
	{
		return this.f_61112_.m_5804_(this);
	}
}
