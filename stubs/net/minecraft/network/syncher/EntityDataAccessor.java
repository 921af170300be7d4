// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor: the id and value kind of an entity data slot.
package net.minecraft.network.syncher;

/**
 * No getSerializer here, unlike Minecraft's.
 */
public class EntityDataAccessor<T>
{
	private final int id;
	private final EntityDataSerializer<T> serializer;

	public EntityDataAccessor(int id, EntityDataSerializer<T> serializer)
	{
		this.id = id;
		this.serializer = serializer;
	}

	public int m_135015_()
	{
		return this.id;
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof EntityDataAccessor<?> accessor && accessor.id == this.id;
	}

	@Override
	public int hashCode()
	{
		return this.id;
	}
}
