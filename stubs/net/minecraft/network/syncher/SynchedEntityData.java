// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's data slots, each keeping its value.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData
{
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity)
	{
		this.entity = entity;
	}

	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> type, EntityDataSerializer<T> serializer)
	{
		synchronized (ID_COUNTS)
		{
			int id = nextId(type);
			ID_COUNTS.put(type, id + 1);
			return new EntityDataAccessor<>(id, serializer);
		}
	}

	private static int nextId(Class<?> type)
	{
		if (ID_COUNTS.containsKey(type))
			return ID_COUNTS.get(type);
		for (Class<?> parent = type.getSuperclass(); parent != null; parent = parent.getSuperclass())
			if (ID_COUNTS.containsKey(parent))
				return ID_COUNTS.get(parent);
		return 0;
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value)
	{
		if (this.values.containsKey(key.m_135015_()))
			throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
		this.values.put(key.m_135015_(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key)
	{
		return (T) this.values.get(key.m_135015_());
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value)
	{
		this.values.put(key.m_135015_(), value);
	}
}
