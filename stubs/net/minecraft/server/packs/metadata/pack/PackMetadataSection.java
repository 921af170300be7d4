// Stand-in for Minecraft's net.minecraft.server.packs.metadata.pack.PackMetadataSection: a pack's description and format.
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

/**
 * Its serializer cannot read anything, unlike Minecraft's, which parses a pack's JSON.
 */
public class PackMetadataSection
{
	public static final MetadataSectionSerializer<PackMetadataSection> f_10366_ = new MetadataSectionSerializer<>() {};
	private final Component description;
	private final int packFormat;

	public PackMetadataSection(Component description, int packFormat)
	{
		this.description = description;
		this.packFormat = packFormat;
	}
}
