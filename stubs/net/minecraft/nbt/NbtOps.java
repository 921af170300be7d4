// Stand-in for Minecraft's net.minecraft.nbt.NbtOps: NBT as a serialized form, converting to other forms as the game does.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag>
{
	public static final NbtOps f_128958_ = new NbtOps();

	protected NbtOps()
	{
	}

	@SuppressWarnings("unchecked")
	@Override
	public <U> U convertTo(DynamicOps<U> outOps, Tag input)
	{
		if (outOps == this)
			return (U) input;
		if (input instanceof CompoundTag compound)
		{
			Map<String, U> map = new LinkedHashMap<>();
			compound.m_128431_().forEach(key -> map.put(key, this.convertTo(outOps, compound.m_128423_(key))));
			return outOps.createMap(map);
		}
		if (input instanceof ListTag list)
			return outOps.createList(list.stream().map(tag -> this.convertTo(outOps, tag)).filter(Objects::nonNull));
		if (input instanceof IntArrayTag array)
			return outOps.createList(Arrays.stream(array.m_128648_()).mapToObj(outOps::createInt));
		if (input instanceof LongArrayTag array)
			return outOps.createList(Arrays.stream(array.m_128851_()).mapToObj(outOps::createLong));
		if (input instanceof ByteArrayTag array)
			return outOps.createList(IntStream.range(0, array.m_128227_().length).mapToObj(i -> outOps.createByte(array.m_128227_()[i])));
		if (input instanceof StringTag string)
			return outOps.createString(string.m_7916_());
		if (!(input instanceof NumericTag numeric))
			return null;
		Number number = numeric.m_8103_();
		return switch (input.m_7060_())
		{
			case Tag.TAG_BYTE -> outOps.createByte(number.byteValue());
			case Tag.TAG_SHORT -> outOps.createShort(number.shortValue());
			case Tag.TAG_INT -> outOps.createInt(number.intValue());
			case Tag.TAG_LONG -> outOps.createLong(number.longValue());
			case Tag.TAG_FLOAT -> outOps.createFloat(number.floatValue());
			default -> outOps.createDouble(number.doubleValue());
		};
	}

	@Override
	public Tag createNumeric(Number value)
	{
		return DoubleTag.m_128500_(value.doubleValue());
	}

	@Override
	public Tag createByte(byte value)
	{
		return ByteTag.m_128266_(value);
	}

	@Override
	public Tag createShort(short value)
	{
		return ShortTag.m_129258_(value);
	}

	@Override
	public Tag createInt(int value)
	{
		return IntTag.m_128679_(value);
	}

	@Override
	public Tag createLong(long value)
	{
		return LongTag.m_128882_(value);
	}

	@Override
	public Tag createFloat(float value)
	{
		return FloatTag.m_128566_(value);
	}

	@Override
	public Tag createDouble(double value)
	{
		return DoubleTag.m_128500_(value);
	}

	@Override
	public Tag createString(String value)
	{
		return StringTag.m_129297_(value);
	}

	@Override
	public Tag createList(Stream<Tag> values)
	{
		// Always a ListTag here; the game's version returns a ByteArrayTag, IntArrayTag or
		// LongArrayTag when the first element is a byte, int or long tag.
		ListTag list = new ListTag();
		values.forEach(list::add);
		return list;
	}

	@Override
	public Tag createMap(Map<String, Tag> values)
	{
		CompoundTag compound = new CompoundTag();
		values.forEach(compound::m_128365_);
		return compound;
	}

	@Override
	public DataResult<Number> getNumberValue(Tag input)
	{
		return input instanceof NumericTag numeric ? DataResult.success(numeric.m_8103_()) : DataResult.error("Not a number");
	}

	@Override
	public DataResult<String> getStringValue(Tag input)
	{
		return input instanceof StringTag string ? DataResult.success(string.m_7916_()) : DataResult.error("Not a string");
	}

	@Override
	public DataResult<Map<String, Tag>> getMapValues(Tag input)
	{
		if (!(input instanceof CompoundTag compound))
			return DataResult.error("Not a map: " + input);
		Map<String, Tag> map = new LinkedHashMap<>();
		compound.m_128431_().forEach(key -> map.put(key, compound.m_128423_(key)));
		return DataResult.success(map);
	}

	@Override
	public String toString()
	{
		return "NBT";
	}
}
