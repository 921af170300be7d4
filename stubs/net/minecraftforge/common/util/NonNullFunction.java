// Stand-in for Forge's net.minecraftforge.common.util.NonNullFunction: a function that is never handed null and never gives null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R>
{
	R apply(T t);
}
