// Stand-in for Forge's net.minecraftforge.forgespi.language.IModFileInfo: what is known of one mod file, including the file itself.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo
{
	IModFile getFile();
}
