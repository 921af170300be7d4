// Stand-in for Forge's net.minecraftforge.versions.forge.ForgeVersion: Forge's own update status, always up to date here.
package net.minecraftforge.versions.forge;

import net.minecraftforge.fml.VersionChecker;

public class ForgeVersion
{
	public static VersionChecker.Status getStatus()
	{
		return VersionChecker.Status.UP_TO_DATE;
	}
}
