// Stand-in for Minecraft's net.minecraft.network.Connection: a network connection (nothing is sent).
package net.minecraft.network;

public class Connection
{
}
