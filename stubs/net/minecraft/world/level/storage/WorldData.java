// Stand-in for Minecraft's net.minecraft.world.level.storage.WorldData: a saved world's data, here only its generation settings.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldGenSettings;

public interface WorldData
{
	WorldGenSettings m_5961_();
}
