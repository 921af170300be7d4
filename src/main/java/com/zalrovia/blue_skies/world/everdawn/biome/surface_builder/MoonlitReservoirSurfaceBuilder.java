/*
 * Empty deprecated class with no fields, methods, or behavior of its own.
 */
package com.zalrovia.blue_skies.world.everdawn.biome.surface_builder;

@Deprecated
public class MoonlitReservoirSurfaceBuilder
{
}
