// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller: a profiler, handed to reload listeners.
package net.minecraft.util.profiling;

public interface ProfilerFiller
{
}
