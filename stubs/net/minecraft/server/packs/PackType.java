// Stand-in for Minecraft's net.minecraft.server.packs.PackType: resource packs or data packs.
package net.minecraft.server.packs;

public enum PackType
{
	/**
	 * Only resource packs, unlike Minecraft, which also has SERVER_DATA.
	 */
	CLIENT_RESOURCES;
}
