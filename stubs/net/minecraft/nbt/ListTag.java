// Stand-in for Minecraft's net.minecraft.nbt.ListTag: an NBT list.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag
{
	private final List<Tag> list = new ArrayList<>();

	public CompoundTag m_128728_(int index)
	{
		return index >= 0 && index < this.list.size() && this.list.get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	@Override
	public ListTag m_6426_()
	{
		ListTag copy = new ListTag();
		this.list.forEach(tag -> copy.add(tag.m_6426_()));
		return copy;
	}

	@Override
	public Tag get(int index)
	{
		return this.list.get(index);
	}

	@Override
	public Tag set(int index, Tag tag)
	{
		return this.list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag)
	{
		// No element-type check here; the game's list throws UnsupportedOperationException when a
		// tag's type differs from the list's.
		this.list.add(index, tag);
	}

	@Override
	public Tag remove(int index)
	{
		return this.list.remove(index);
	}

	@Override
	public int size()
	{
		return this.list.size();
	}

	@Override
	public byte m_7060_()
	{
		return TAG_LIST;
	}
}
