// Stand-in for Minecraft's net.minecraft.Util: small helpers (make, random pick, collectors).
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Only a few of Minecraft's Util helpers are here; its executors and timing methods are absent.
 */
public class Util
{
	public static final UUID f_137441_ = new UUID(0L, 0L);

	public static <T> T m_137469_(T object, Consumer<T> consumer)
	{
		consumer.accept(object);
		return object;
	}

	public static <T> T m_137545_(T[] array, Random random)
	{
		return array[random.nextInt(array.length)];
	}

	public static <K, V> Collector<Map.Entry<? extends K, ? extends V>, ?, Map<K, V>> m_137448_()
	{
		return Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue);
	}

	public static <T> Stream<T> m_137519_(Optional<? extends T> optional)
	{
		return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
	}
}
