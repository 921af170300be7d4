// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: NBT values by name; getters give the empty value when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

public class CompoundTag implements Tag
{
	/**
	 * Keeps insertion order, so keys iterate, print and serialize in the order they were put; the
	 * game's compound uses a plain HashMap with no set order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Nullable
	public Tag m_128365_(String key, Tag value)
	{
		return this.tags.put(key, value);
	}

	public void m_128344_(String key, byte value)
	{
		this.tags.put(key, ByteTag.m_128266_(value));
	}

	public void m_128405_(String key, int value)
	{
		this.tags.put(key, IntTag.m_128679_(value));
	}

	public void m_128356_(String key, long value)
	{
		this.tags.put(key, LongTag.m_128882_(value));
	}

	public void m_128350_(String key, float value)
	{
		this.tags.put(key, FloatTag.m_128566_(value));
	}

	public void m_128359_(String key, String value)
	{
		this.tags.put(key, StringTag.m_129297_(value));
	}

	public void m_128379_(String key, boolean value)
	{
		this.m_128344_(key, (byte) (value ? 1 : 0));
	}

	public void m_128408_(String key, List<Integer> values)
	{
		this.tags.put(key, new IntArrayTag(values.stream().mapToInt(Integer::intValue).toArray()));
	}

	public void m_128362_(String key, UUID value)
	{
		long most = value.getMostSignificantBits(), least = value.getLeastSignificantBits();
		this.tags.put(key, new IntArrayTag(new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least }));
	}

	public boolean m_128403_(String key)
	{
		return this.tags.get(key) instanceof IntArrayTag tag && tag.m_128648_().length == 4;
	}

	public UUID m_128342_(String key)
	{
		// A missing or malformed entry gives a UUID of zeros here; the game's getter throws
		// instead, with IllegalArgumentException for a wrong type or length.
		int[] i = this.m_128403_(key) ? ((IntArrayTag) this.tags.get(key)).m_128648_() : new int[4];
		return new UUID((long) i[0] << 32 | i[1] & 0xFFFFFFFFL, (long) i[2] << 32 | i[3] & 0xFFFFFFFFL);
	}

	@Nullable
	public Tag m_128423_(String key)
	{
		return this.tags.get(key);
	}

	public boolean m_128441_(String key)
	{
		return this.tags.containsKey(key);
	}

	public boolean m_128425_(String key, int type)
	{
		Tag tag = this.tags.get(key);
		return tag != null && (tag.m_7060_() == type || type == TAG_ANY_NUMERIC && tag instanceof NumericTag);
	}

	private Number number(String key)
	{
		return this.tags.get(key) instanceof NumericTag tag ? tag.m_8103_() : 0;
	}

	public byte m_128445_(String key)
	{
		return this.number(key).byteValue();
	}

	public int m_128451_(String key)
	{
		return this.number(key).intValue();
	}

	public long m_128454_(String key)
	{
		return this.number(key).longValue();
	}

	public float m_128457_(String key)
	{
		return this.number(key).floatValue();
	}

	public double m_128459_(String key)
	{
		return this.number(key).doubleValue();
	}

	public boolean m_128471_(String key)
	{
		return this.m_128445_(key) != 0;
	}

	public String m_128461_(String key)
	{
		return this.tags.get(key) instanceof StringTag tag ? tag.m_7916_() : "";
	}

	public CompoundTag m_128469_(String key)
	{
		return this.tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public ListTag m_128437_(String key, int type)
	{
		return this.tags.get(key) instanceof ListTag tag && (tag.isEmpty() || tag.get(0).m_7060_() == type) ? tag : new ListTag();
	}

	public Set<String> m_128431_()
	{
		return this.tags.keySet();
	}

	public boolean m_128456_()
	{
		return this.tags.isEmpty();
	}

	@Override
	public CompoundTag m_6426_()
	{
		CompoundTag copy = new CompoundTag();
		this.tags.forEach((key, value) -> copy.tags.put(key, value.m_6426_()));
		return copy;
	}

	@Override
	public byte m_7060_()
	{
		return TAG_COMPOUND;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof CompoundTag tag && tag.tags.equals(this.tags);
	}

	@Override
	public int hashCode()
	{
		return this.tags.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("{");
		this.tags.forEach((key, value) -> builder.append(builder.length() > 1 ? "," : "").append(key).append(':').append(value));
		return builder.append('}').toString();
	}
}
