// Stand-in for Minecraft's net.minecraft.world.ContainerListener: told when a simple container changes.
package net.minecraft.world;

public interface ContainerListener
{
	void m_5757_(Container container);
}
