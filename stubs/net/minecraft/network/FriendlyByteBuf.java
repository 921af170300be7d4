// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: a growable byte array whose writes read back in order.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf
{
	private byte[] data = new byte[64];
	private int readerIndex;
	private int writerIndex;

	public FriendlyByteBuf()
	{
	}

	public FriendlyByteBuf writeByte(int value)
	{
		if (this.writerIndex == this.data.length)
			this.data = Arrays.copyOf(this.data, this.data.length * 2);
		this.data[this.writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte()
	{
		if (this.readerIndex >= this.writerIndex)
			throw new IndexOutOfBoundsException("readerIndex(" + this.readerIndex + ") + length(1) exceeds writerIndex(" + this.writerIndex + ")");
		return this.data[this.readerIndex++];
	}

	public FriendlyByteBuf writeBytes(byte[] bytes)
	{
		for (byte b : bytes)
			this.writeByte(b);
		return this;
	}

	public byte[] readBytes(int length)
	{
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; ++i)
			bytes[i] = this.readByte();
		return bytes;
	}

	public FriendlyByteBuf writeBoolean(boolean value)
	{
		return this.writeByte(value ? 1 : 0);
	}

	public boolean readBoolean()
	{
		return this.readByte() != 0;
	}

	public FriendlyByteBuf writeShort(int value)
	{
		return this.writeByte(value >> 8).writeByte(value);
	}

	public short readShort()
	{
		return (short) (((this.readByte() & 255) << 8) | (this.readByte() & 255));
	}

	public FriendlyByteBuf writeInt(int value)
	{
		return this.writeShort(value >> 16).writeShort(value);
	}

	public int readInt()
	{
		return ((this.readShort() & 0xFFFF) << 16) | (this.readShort() & 0xFFFF);
	}

	public FriendlyByteBuf writeLong(long value)
	{
		return this.writeInt((int) (value >> 32)).writeInt((int) value);
	}

	public long readLong()
	{
		return ((long) this.readInt() << 32) | (this.readInt() & 0xFFFFFFFFL);
	}

	public FriendlyByteBuf writeFloat(float value)
	{
		return this.writeInt(Float.floatToIntBits(value));
	}

	public float readFloat()
	{
		return Float.intBitsToFloat(this.readInt());
	}

	public FriendlyByteBuf writeDouble(double value)
	{
		return this.writeLong(Double.doubleToLongBits(value));
	}

	public double readDouble()
	{
		return Double.longBitsToDouble(this.readLong());
	}

	public FriendlyByteBuf m_130130_(int value)
	{
		while ((value & -128) != 0)
		{
			this.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		return this.writeByte(value);
	}

	public int m_130242_()
	{
		int value = 0;
		for (int shift = 0;; shift += 7)
		{
			if (shift >= 35)
				throw new RuntimeException("VarInt too big");
			byte b = this.readByte();
			value |= (b & 127) << shift;
			if ((b & 128) == 0)
				return value;
		}
	}

	public FriendlyByteBuf m_130070_(String value)
	{
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > 32767 * 3)
			throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max " + 32767 * 3 + ")");
		return this.m_130130_(bytes.length).writeBytes(bytes);
	}

	public String m_130136_(int maxLength)
	{
		int length = this.m_130242_();
		if (length > maxLength * 3 || length < 0)
			throw new RuntimeException("The received encoded string buffer length is not valid (" + length + ", max " + maxLength * 3 + ")");
		String value = new String(this.readBytes(length), StandardCharsets.UTF_8);
		if (value.length() > maxLength)
			throw new RuntimeException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
		return value;
	}

	public FriendlyByteBuf m_130085_(ResourceLocation location)
	{
		return this.m_130070_(location.toString());
	}

	public ResourceLocation m_130281_()
	{
		return new ResourceLocation(this.m_130136_(32767));
	}

	public FriendlyByteBuf m_130064_(BlockPos pos)
	{
		// Writes three ints, 12 bytes; the game writes the packed long of the position, 8 bytes,
		// so the bytes differ from the game's, though a round trip here gives the same position.
		return this.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_()
	{
		return new BlockPos(this.readInt(), this.readInt(), this.readInt());
	}

	public FriendlyByteBuf m_130077_(UUID uuid)
	{
		return this.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
	}

	public UUID m_130259_()
	{
		return new UUID(this.readLong(), this.readLong());
	}

	public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag)
	{
		if (tag == null)
			return this.writeByte(0);
		this.writeByte(10);
		this.writeUtf8("");
		this.writeTag(tag);
		return this;
	}

	@Nullable
	public CompoundTag m_130260_()
	{
		// No size limit here; the game's read counts against 2097152 bytes and throws beyond it.
		byte type = this.readByte();
		if (type == 0)
			return null;
		this.readUtf8();
		return (CompoundTag) this.readTag(type);
	}

	public FriendlyByteBuf m_130055_(ItemStack stack)
	{
		if (stack.m_41619_())
			return this.writeBoolean(false);
		this.writeBoolean(true);
		// Writes a registry name string here; the game writes the item's numeric id as a VarInt.
		this.m_130085_(stack.m_41720_().getRegistryName());
		this.writeByte(stack.m_41613_());
		// Sends the stack's tag as is; with Forge the game sends the item's share tag, and only
		// for items that can take damage or that override multiplayer NBT.
		return this.m_130079_(stack.m_41783_());
	}

	public ItemStack m_130267_()
	{
		if (!this.readBoolean())
			return ItemStack.f_41583_;
		Item item = ForgeRegistries.ITEMS.getValue(this.m_130281_());
		ItemStack stack = item == null ? ItemStack.f_41583_ : new ItemStack(item, this.readByte());
		CompoundTag tag = this.m_130260_();
		if (item != null)
			stack.m_41751_(tag);
		return stack;
	}

	// NBT payloads in the layout of NbtIo: a type id, then the value; compounds end with a 0 type.
	private void writeUtf8(String value)
	{
		// Writes standard UTF-8; NbtIo goes through DataOutput.writeUTF, whose modified UTF-8
		// writes a NUL as two bytes and a character above U+FFFF as two three-byte surrogates, so
		// such text gives other bytes than in the game.
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		this.writeShort(bytes.length).writeBytes(bytes);
	}

	private String readUtf8()
	{
		return new String(this.readBytes(this.readShort() & 0xFFFF), StandardCharsets.UTF_8);
	}

	private void writeTag(Tag tag)
	{
		switch (tag.m_7060_())
		{
		case 1 -> this.writeByte(((NumericTag) tag).m_7063_());
		case 2 -> this.writeShort(((NumericTag) tag).m_7053_());
		case 3 -> this.writeInt(((NumericTag) tag).m_7047_());
		case 4 -> this.writeLong(((NumericTag) tag).m_7046_());
		case 5 -> this.writeFloat(((NumericTag) tag).m_7057_());
		case 6 -> this.writeDouble(((NumericTag) tag).m_7061_());
		case 7 ->
		{
			byte[] bytes = ((ByteArrayTag) tag).m_128227_();
			this.writeInt(bytes.length).writeBytes(bytes);
		}
		case 8 -> this.writeUtf8(tag.m_7916_());
		case 9 ->
		{
			ListTag list = (ListTag) tag;
			this.writeByte(list.isEmpty() ? 0 : list.get(0).m_7060_());
			this.writeInt(list.size());
			list.forEach(this::writeTag);
		}
		case 10 ->
		{
			CompoundTag compound = (CompoundTag) tag;
			for (String key : compound.m_128431_())
			{
				Tag value = compound.m_128423_(key);
				this.writeByte(value.m_7060_());
				this.writeUtf8(key);
				this.writeTag(value);
			}
			this.writeByte(0);
		}
		case 11 ->
		{
			int[] ints = ((IntArrayTag) tag).m_128648_();
			this.writeInt(ints.length);
			for (int i : ints)
				this.writeInt(i);
		}
		case 12 ->
		{
			long[] longs = ((LongArrayTag) tag).m_128851_();
			this.writeInt(longs.length);
			for (long l : longs)
				this.writeLong(l);
		}
		default -> throw new IllegalArgumentException("Unknown NBT tag type " + tag.m_7060_());
		}
	}

	private Tag readTag(byte type)
	{
		switch (type)
		{
		case 1:
			return ByteTag.m_128266_(this.readByte());
		case 2:
			return ShortTag.m_129258_(this.readShort());
		case 3:
			return IntTag.m_128679_(this.readInt());
		case 4:
			return LongTag.m_128882_(this.readLong());
		case 5:
			return FloatTag.m_128566_(this.readFloat());
		case 6:
			return DoubleTag.m_128500_(this.readDouble());
		case 7:
			return new ByteArrayTag(this.readBytes(this.readInt()));
		case 8:
			return StringTag.m_129297_(this.readUtf8());
		case 9:
			byte elementType = this.readByte();
			int size = this.readInt();
			ListTag list = new ListTag();
			for (int i = 0; i < size; ++i)
				list.add(this.readTag(elementType));
			return list;
		case 10:
			CompoundTag compound = new CompoundTag();
			for (byte valueType = this.readByte(); valueType != 0; valueType = this.readByte())
			{
				String key = this.readUtf8();
				compound.m_128365_(key, this.readTag(valueType));
			}
			return compound;
		case 11:
			int[] ints = new int[this.readInt()];
			for (int i = 0; i < ints.length; ++i)
				ints[i] = this.readInt();
			return new IntArrayTag(ints);
		case 12:
			long[] longs = new long[this.readInt()];
			for (int i = 0; i < longs.length; ++i)
				longs[i] = this.readLong();
			return new LongArrayTag(longs);
		default:
			throw new IllegalArgumentException("Unknown NBT tag type " + type);
		}
	}
}
