// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder: a loot builder that takes functions.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T>
{
	T m_5577_(LootItemFunction.Builder function);

	T m_5476_();
}
