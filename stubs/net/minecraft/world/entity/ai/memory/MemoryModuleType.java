// Stand-in for Minecraft's net.minecraft.world.entity.ai.memory.MemoryModuleType: a kind of mob memory.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.GlobalPos;

public class MemoryModuleType<U>
{
	public static final MemoryModuleType<GlobalPos> f_26360_ = new MemoryModuleType<>("job_site");
	private final String name;

	private MemoryModuleType(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
