// Stand-in for Minecraft's net.minecraft.server.players.OldUsersConverter: reads an owner id written as a UUID string (names are not looked up).
package net.minecraft.server.players;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class OldUsersConverter
{
	@Nullable
	public static UUID m_11083_(MinecraftServer server, String name)
	{
		try
		{
			return UUID.fromString(name);
		}
		catch (IllegalArgumentException e)
		{
			// A player name gives null here; Minecraft looks the name up as a profile.
			return null;
		}
	}
}
