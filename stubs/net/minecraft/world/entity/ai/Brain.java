// Stand-in for Minecraft's net.minecraft.world.entity.ai.Brain: a mob's memories and schedule.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.schedule.Schedule;

public class Brain<E extends LivingEntity>
{
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
	private Schedule schedule = new Schedule();

	@SuppressWarnings("unchecked")
	public <U> Optional<U> m_21952_(MemoryModuleType<U> type)
	{
		// An unregistered memory type gives empty here; the game throws IllegalStateException.
		return Optional.ofNullable((U) this.memories.get(type));
	}

	public Schedule m_21932_()
	{
		return this.schedule;
	}

	public void m_21912_(Schedule schedule)
	{
		this.schedule = schedule;
	}
}
