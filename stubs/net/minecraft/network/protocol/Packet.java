// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: a packet for a listener type.
package net.minecraft.network.protocol;

/**
 * Empty here; Minecraft's Packet declares write and handle.
 */
public interface Packet<T>
{
}
