/*
 * Base for data managers whose contents the server sends to clients. It turns the data map into a
 * tag list, rebuilds a fresh manager from such a tag, and takes its id from its position in
 * BlueSkiesData.SYNCED_MANAGERS. syncToClient wraps this manager and that id in a
 * SyncDataRegistryPacket. setData lets one instance take over another instance's map. Subclasses
 * supply newInstance and the per-entry entryToNbt and entryFromNbt pair, which must write and read
 * the same layout.
 */
package com.zalrovia.blue_skies.data.managers;

import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.SyncDataRegistryPacket;
import com.zalrovia.structure_gel.core.util.Internal;
import com.mojang.datafixers.util.Pair;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class SkiesSyncedDataManager<K, V, T extends SkiesSyncedDataManager<K, V, T>> extends SkiesDataManager<K, V>
{
	public SkiesSyncedDataManager(String directoryIn)
	{
		super(directoryIn);
	}

	public void syncToClient(ServerPlayer player)
	{
		PacketHandler.sendToClient(this.getPacket(), player);
	}

	@Internal
	public void setData(SkiesSyncedDataManager<?, ?, ?> newInstance)
	{
		// Takes over whatever map the other manager's getData returns. The cast is unchecked, so a
		// manager with different key or value types is accepted here and only fails once its
		// entries are used.
		this.data = (Map<K, V>) newInstance.getData();
	}

	public SyncDataRegistryPacket getPacket()
	{
		return new SyncDataRegistryPacket(this.getId(), this);
	}

	/**
	 * The id is the index of the first listed manager whose runtime class equals this one exactly.
	 * With no match it falls back to 0, the same id as the first listed manager.
	 */
	public int getId()
	{
		for (int id = 0; id < BlueSkiesData.SYNCED_MANAGERS.size(); id++)
		{
			if (BlueSkiesData.SYNCED_MANAGERS.get(id).getClass() == this.getClass())
				return id;
		}
		return 0;
	}

	public abstract T newInstance();

	public CompoundTag toNBT()
	{
		CompoundTag nbt = new CompoundTag();
		ListTag list = new ListTag();

		// Each map entry becomes one compound holding the key and value tags from entryToNbt, and
		// all of them go into a single list stored under data.
		this.data.forEach((key, value) ->
		{
			CompoundTag entry = new CompoundTag();
			Pair<CompoundTag, CompoundTag> entryNbt = this.entryToNbt(key, value);
			entry.m_128365_("key", entryNbt.getFirst());
			entry.m_128365_("value", entryNbt.getSecond());
			list.add(entry);
		});

		nbt.m_128365_("data", list);

		return nbt;
	}

	public abstract Pair<CompoundTag, CompoundTag> entryToNbt(K key, V value);

	public T fromNBT(CompoundTag nbt)
	{
		// Entries go into a brand new manager rather than this one, so the caller decides when to
		// swap the data in.
		T manager = this.newInstance();

		((ListTag) nbt.m_128423_("data")).forEach(entryTag ->
		{
			// Elements that are not compounds are skipped, as are entries for which entryFromNbt
			// returns null, so one unreadable entry does not stop the rest from loading.
			if (entryTag instanceof CompoundTag entry)
			{
				CompoundTag keyNbt = entry.m_128469_("key");
				CompoundTag valueNbt = entry.m_128469_("value");

				Pair<K, V> dataEntry = this.entryFromNbt(keyNbt, valueNbt);

				// Registering through the new manager's own registerData lets a subclass override
				// decide how entries with the same key combine.
				if (dataEntry != null)
					manager.registerData(manager.getData(), dataEntry.getFirst(), dataEntry.getSecond());
			}
		});

		return manager;
	}

	@Nullable
	public abstract Pair<K, V> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt);

	public void putItem(CompoundTag nbt, String key, Item item)
	{
		// Items travel as their registry name string, and getItem looks that name up again in the
		// item registry; putBlock and getBlock do the same for blocks.
		nbt.m_128359_(key, item.getRegistryName().toString());
	}

	public Item getItem(CompoundTag nbt, String key)
	{
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_(key)));
	}

	public void putBlock(CompoundTag nbt, String key, Block block)
	{
		nbt.m_128359_(key, block.getRegistryName().toString());
	}

	public Block getBlock(CompoundTag nbt, String key)
	{
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.m_128461_(key)));
	}
}
