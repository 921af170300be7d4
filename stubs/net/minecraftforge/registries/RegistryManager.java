// Stand-in for Forge's net.minecraftforge.registries.RegistryManager: makes the game's registries and keeps them in loading order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager
{
	public static final RegistryManager ACTIVE = new RegistryManager();
	private final List<ForgeRegistry<?>> registries = new ArrayList<>();

	<V extends IForgeRegistryEntry<V>> ForgeRegistry<V> create(String name, Class<? super V> type)
	{
		return this.create(name, type, new MappedRegistry<V>(ResourceKey.m_135788_(new ResourceLocation(name))));
	}

	<V extends IForgeRegistryEntry<V>> ForgeRegistry<V> create(String name, Class<? super V> type, Registry<V> vanilla)
	{
		ForgeRegistry<V> registry = new ForgeRegistry<V>(new ResourceLocation(name), type, vanilla);
		this.registries.add(registry);
		return registry;
	}

	public List<ForgeRegistry<?>> getRegistries()
	{
		return Collections.unmodifiableList(this.registries);
	}
}
