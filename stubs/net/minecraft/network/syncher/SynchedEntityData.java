// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's data slots, each keeping its value, and which of them changed since the server last sent them.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData
{
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<>();
	private final Set<Integer> dirty = new LinkedHashSet<>();

	public SynchedEntityData(Entity entity)
	{
		this.entity = entity;
	}

	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> type, EntityDataSerializer<T> serializer)
	{
		synchronized (ID_COUNTS)
		{
			// No limit of 254 here; Minecraft throws past it.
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
		// An undefined id gives null; Minecraft reports a crash.
		return (T) this.values.get(key.m_135015_());
	}

	/**
	 * As the game does: a new value is kept and marked to be sent.
	 */
	public <T> void m_135381_(EntityDataAccessor<T> key, T value)
	{
		// Minecraft also calls the entity's onSyncedDataUpdated; this does not.
		if (!Objects.equals(this.values.get(key.m_135015_()), value))
		{
			this.values.put(key.m_135015_(), value);
			this.dirty.add(key.m_135015_());
		}
	}

	/**
	 * As the server does for the data packet of a tracked entity: the values changed since the
	 * last one, by id, now no longer marked.
	 */
	public Map<Integer, Object> packDirty()
	{
		Map<Integer, Object> changed = new LinkedHashMap<>();
		for (int id : this.dirty)
			changed.put(id, this.values.get(id));
		this.dirty.clear();
		return changed;
	}

	/**
	 * Every value by id, as the server sends them when a player starts seeing the entity.
	 */
	public Map<Integer, Object> getAll()
	{
		return new LinkedHashMap<>(this.values);
	}

	/**
	 * As the client does with the values the server sent for its copy of the entity.
	 */
	public void assignValues(Map<Integer, Object> values)
	{
		this.values.putAll(values);
	}
}
