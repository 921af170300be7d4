/*
 * Maps stick items to tool handle stats that are loaded from JSON and synced to clients. Any item
 * without an entry falls back to ToolHandleType.DEFAULT. Lookups accept either an Item or a
 * registry name, and the name forms resolve through the item registry first. The loaded flag
 * records that at least one load pass has finished.
 */
package com.zalrovia.blue_skies.data.managers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.objects.ToolHandleType;
import com.mojang.datafixers.util.Pair;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ToolHandleTypeManager extends SkiesSyncedDataManager<Item, ToolHandleType, ToolHandleTypeManager>
{
	public boolean loaded = false;

	public ToolHandleTypeManager()
	{
		super(ToolHandleType.getDirectory());
	}

	@Override
	protected void m_5787_(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler)
	{
		// The flag is set only after the parent has finished processing jsonMap, and nothing here
		// resets it, so it stays true across later reloads.
		super.m_5787_(jsonMap, resourceManager, profiler);
		this.loaded = true;
	}

	@Override
	protected Pair<Item, ToolHandleType> parseJson(JsonObject json, ResourceLocation name) throws RegistryObjectNotFoundException
	{
		Item stick = this.parseItem(json, "stick");
		// Every field except stick is optional and defaults to the matching DEFAULT value, so a
		// file naming only a stick gives that stick the default stats.
		float attackSpeed = GsonHelper.m_13820_(json, "attack_speed", ToolHandleType.DEFAULT.getAttackSpeedModifier());
		float projectileDamage = GsonHelper.m_13820_(json, "projectile_damage", ToolHandleType.DEFAULT.getProjectileDamageModifier());
		float durability = GsonHelper.m_13820_(json, "durability", ToolHandleType.DEFAULT.getDurabilityModifier());
		int color = GsonHelper.m_13824_(json, "color", ToolHandleType.DEFAULT.getColor());
		// The constructor takes durability before attack speed, the reverse of the order in which
		// the fields are read above.
		return Pair.of(stick, new ToolHandleType(durability, attackSpeed, projectileDamage, stick, color));
	}

	public ToolHandleType getHandle(ResourceLocation itemName)
	{
		// Names that are not in the item registry give DEFAULT without touching the data map.
		if (ForgeRegistries.ITEMS.containsKey(itemName))
			return this.getHandle(ForgeRegistries.ITEMS.getValue(itemName));

		return ToolHandleType.DEFAULT;
	}

	public ToolHandleType getHandle(Item item)
	{
		if (this.hasHandle(item))
			return this.getValue(item);

		return ToolHandleType.DEFAULT;
	}

	public boolean hasHandle(Item item)
	{
		// Presence is judged by the key alone, so getHandle returns the stored value for any key
		// that is in the map.
		return this.getData().containsKey(item);
	}

	public boolean hasHandle(ResourceLocation itemName)
	{
		if (ForgeRegistries.ITEMS.containsKey(itemName))
			return this.hasHandle(ForgeRegistries.ITEMS.getValue(itemName));

		return false;
	}

	@Override
	public ToolHandleTypeManager newInstance()
	{
		return new ToolHandleTypeManager();
	}

	@Override
	public Pair<CompoundTag, CompoundTag> entryToNbt(Item key, ToolHandleType value)
	{
		CompoundTag keyNbt = new CompoundTag();
		this.putItem(keyNbt, "0", key);

		CompoundTag valueNbt = new CompoundTag();
		this.putItem(valueNbt, "0", value.getStick());
		// Slot 1 is attack speed, 2 durability, 3 projectile damage and 4 color. entryFromNbt
		// reads the same slots and then reorders them for the constructor.
		valueNbt.m_128350_("1", value.getAttackSpeedModifier());
		valueNbt.m_128350_("2", value.getDurabilityModifier());
		valueNbt.m_128350_("3", value.getProjectileDamageModifier());
		valueNbt.m_128405_("4", value.getColor());
		return Pair.of(keyNbt, valueNbt);
	}

	@Override
	public Pair<Item, ToolHandleType> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt)
	{
		Item key = this.getItem(keyNbt, "0");

		Item stick = this.getItem(valueNbt, "0");
		float attackSpeed = valueNbt.m_128457_("1");
		float durability = valueNbt.m_128457_("2");
		float projectileDamage = valueNbt.m_128457_("3");
		int color = valueNbt.m_128451_("4");

		return Pair.of(key, new ToolHandleType(durability, attackSpeed, projectileDamage, stick, color));
	}
}
