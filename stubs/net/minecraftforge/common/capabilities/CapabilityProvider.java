// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityProvider: base of entities and block entities, gives back the capabilities attached to them and saves and loads those that save themselves.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B extends CapabilityProvider<B>> implements ICapabilityProvider
{
	private final Class<B> baseClass;
	private Map<ResourceLocation, ICapabilityProvider> capabilities;
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass)
	{
		this.baseClass = baseClass;
	}

	// Posts AttachCapabilitiesEvent once; getCapability calls it on first use if the subclass has not.
	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities()
	{
		this.capabilities = new LinkedHashMap<>();
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(this.baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities.putAll(event.getCapabilities());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
	{
		if (this.capabilities == null)
			this.gatherCapabilities();
		if (!this.valid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : this.capabilities.values())
		{
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/**
	 * Each attached capability that saves itself, under the name it was attached by.
	 */
	@SuppressWarnings("unchecked")
	protected final CompoundTag serializeCaps()
	{
		CompoundTag compound = new CompoundTag();
		this.capabilities.forEach((name, provider) ->
		{
			if (provider instanceof INBTSerializable<?> saved)
				compound.m_128365_(name.toString(), ((INBTSerializable<Tag>) saved).serializeNBT());
		});
		return compound;
	}

	@SuppressWarnings("unchecked")
	protected final void deserializeCaps(CompoundTag compound)
	{
		this.capabilities.forEach((name, provider) ->
		{
			if (provider instanceof INBTSerializable<?> saved && compound.m_128441_(name.toString()))
				((INBTSerializable<Tag>) saved).deserializeNBT(compound.m_128423_(name.toString()));
		});
	}

	/**
	 * Only marks this provider invalid; Forge also runs the invalidation listeners that attaching
	 * mods added.
	 */
	public void invalidateCaps()
	{
		this.valid = false;
	}

	public void reviveCaps()
	{
		this.valid = true;
	}
}
