// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext: the random, values and dynamic drops a loot table is rolled with.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext
{
	private final Random random;
	private final Map<LootContextParam<?>, Object> params;
	private final Map<ResourceLocation, DynamicDrop> dynamicDrops;

	private LootContext(Random random, Map<LootContextParam<?>, Object> params, Map<ResourceLocation, DynamicDrop> dynamicDrops)
	{
		this.random = random;
		this.params = params;
		this.dynamicDrops = dynamicDrops;
	}

	public Random m_78933_()
	{
		return this.random;
	}

	public static class Builder
	{
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();
		private final Map<ResourceLocation, DynamicDrop> dynamicDrops = new HashMap<>();
		@Nullable
		private Random random;

		public Builder(ServerLevel level)
		{
			this.level = level;
		}

		public LootContext.Builder m_78977_(Random random)
		{
			this.random = random;
			return this;
		}

		public <T> LootContext.Builder m_78972_(LootContextParam<T> param, T value)
		{
			this.params.put(param, value);
			return this;
		}

		public LootContext.Builder m_78979_(ResourceLocation name, DynamicDrop dynamicDrop)
		{
			this.dynamicDrops.put(name, dynamicDrop);
			return this;
		}

		@SuppressWarnings("unchecked")
		@Nullable
		public <T> T m_78970_(LootContextParam<T> param)
		{
			return (T) this.params.get(param);
		}

		public LootContext m_78975_(LootContextParamSet paramSet)
		{
			return new LootContext(this.random != null ? this.random : new Random(), new HashMap<>(this.params), new HashMap<>(this.dynamicDrops));
		}
	}

	@FunctionalInterface
	public interface DynamicDrop
	{
		void m_78987_(LootContext context, Consumer<ItemStack> output);
	}

	public static enum EntityTarget
	{
		THIS;
	}
}
