// Stand-in for Minecraft's net.minecraft.world.entity.animal.FlyingAnimal: an animal that flies.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal
{
	boolean m_142592_();
}
