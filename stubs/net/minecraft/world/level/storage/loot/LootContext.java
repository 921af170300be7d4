// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext: the level, random, values and dynamic drops a loot table is rolled with.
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
	private final ServerLevel level;
	private final Random random;
	private final Map<LootContextParam<?>, Object> params;
	private final Map<ResourceLocation, DynamicDrop> dynamicDrops;

	private LootContext(ServerLevel level, Random random, Map<LootContextParam<?>, Object> params, Map<ResourceLocation, DynamicDrop> dynamicDrops)
	{
		this.level = level;
		this.random = random;
		this.params = params;
		this.dynamicDrops = dynamicDrops;
	}

	public Random m_78933_()
	{
		return this.random;
	}

	public ServerLevel getLevel()
	{
		return this.level;
	}

	public boolean hasParam(LootContextParam<?> param)
	{
		return this.params.containsKey(param);
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T getParamOrNull(LootContextParam<T> param)
	{
		return (T) this.params.get(param);
	}

	/**
	 * What the named dynamic drop of the context gives, if it has one.
	 */
	public void addDynamicDrops(ResourceLocation name, Consumer<ItemStack> output)
	{
		DynamicDrop drop = this.dynamicDrops.get(name);
		if (drop != null)
			drop.m_78987_(this, output);
	}

	public LootTable getLootTable(ResourceLocation name)
	{
		return this.level.m_142572_().m_129898_().m_79217_(name);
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

		public <T> LootContext.Builder withOptionalParameter(LootContextParam<T> param, @Nullable T value)
		{
			if (value != null)
				this.params.put(param, value);
			return this;
		}

		/**
		 * A container's seed, where it has one, makes its roll repeatable; seed 0 uses the level's random.
		 */
		public LootContext.Builder withOptionalRandomSeed(long seed)
		{
			this.random = seed == 0L ? this.level.f_46441_ : new Random(seed);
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
			// The param set is ignored; Minecraft's builder throws when a required parameter is
			// missing or a given one is not allowed by the set.
			return new LootContext(this.level, this.random != null ? this.random : this.level.f_46441_, new HashMap<>(this.params), new HashMap<>(this.dynamicDrops));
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
