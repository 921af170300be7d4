// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerLevelAccess: the level and position a menu belongs to, if any.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess
{
	ContainerLevelAccess f_39287_ = new ContainerLevelAccess()
	{
		@Override
		public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function)
		{
			return Optional.empty();
		}
	};

	static ContainerLevelAccess m_39289_(final Level level, final BlockPos pos)
	{
		return new ContainerLevelAccess()
		{
			@Override
			public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function)
			{
				// A function returning null gives an empty Optional here, whereas the game uses
				// Optional.of, which throws on null.
				return Optional.ofNullable(function.apply(level, pos));
			}
		};
	}

	<T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function);

	default <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback)
	{
		return this.m_6721_(function).orElse(fallback);
	}

	default void m_39292_(BiConsumer<Level, BlockPos> consumer)
	{
		this.m_6721_((level, pos) ->
		{
			consumer.accept(level, pos);
			return Optional.empty();
		});
	}
}
