// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityProvider: base of entities and block entities, gives back the capabilities attached to them.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B extends CapabilityProvider<B>> implements ICapabilityProvider
{
	private final Class<B> baseClass;
	private List<ICapabilityProvider> capabilities;
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass)
	{
		this.baseClass = baseClass;
	}

	// Posts AttachCapabilitiesEvent once; getCapability calls it on first use if the subclass has not.
	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities()
	{
		this.capabilities = new ArrayList<>();
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(this.baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities.addAll(event.getCapabilities().values());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
	{
		if (this.capabilities == null)
			this.gatherCapabilities();
		if (!this.valid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : this.capabilities)
		{
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public void invalidateCaps()
	{
		this.valid = false;
	}

	public void reviveCaps()
	{
		this.valid = true;
	}
}
