// Stand-in for Forge's net.minecraftforge.common.util.TriPredicate: a test of three arguments.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface TriPredicate<T, U, V>
{
	boolean test(T t, U u, V v);
}
