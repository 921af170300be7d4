// Stand-in for Forge's net.minecraftforge.event.RegistryEvent: the events that ask mods to fill one registry, or to remap names it no longer holds.
package net.minecraftforge.event;

import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends GenericEvent<T>
{
	RegistryEvent(Class<T> clazz)
	{
		super(clazz);
	}

	public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T>
	{
		private final ForgeRegistry<T> registry;

		@SuppressWarnings("unchecked")
		public Register(ForgeRegistry<T> registry)
		{
			super((Class<T>) registry.getRegistrySuperType());
			this.registry = registry;
		}

		public IForgeRegistry<T> getRegistry()
		{
			return this.registry;
		}

		public ResourceLocation getName()
		{
			return this.registry.getRegistryName();
		}
	}

	public static class MissingMappings<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T>
	{
		private final List<Mapping<T>> mappings;

		@SuppressWarnings("unchecked")
		public MissingMappings(ForgeRegistry<T> registry, Collection<Mapping<T>> missed)
		{
			super((Class<T>) registry.getRegistrySuperType());
			this.mappings = List.copyOf(missed);
		}

		public List<Mapping<T>> getAllMappings()
		{
			return this.mappings;
		}

		public static class Mapping<T extends IForgeRegistryEntry<T>>
		{
			public final ResourceLocation key;
			private Action action = Action.DEFAULT;
			private T target;

			public Mapping(ResourceLocation key)
			{
				this.key = key;
			}

			public void ignore()
			{
				this.action = Action.IGNORE;
			}

			/**
			 * The target is stored without any check in this stub, unlike Forge, which rejects a
			 * null target.
			 */
			public void remap(T target)
			{
				this.action = Action.REMAP;
				this.target = target;
			}

			public Action getAction()
			{
				return this.action;
			}

			public T getTarget()
			{
				return this.target;
			}
		}

		/**
		 * Forge's own enum also has WARN and FAIL, which this stub lacks.
		 */
		public enum Action
		{
			DEFAULT,
			IGNORE,
			REMAP
		}
	}
}
