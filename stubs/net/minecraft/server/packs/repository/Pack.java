// Stand-in for Minecraft's net.minecraft.server.packs.repository.Pack: an available pack with its title, place and source.
package net.minecraft.server.packs.repository;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;

/**
 * Keeps the pack's details with no getters and no way to open it, unlike Minecraft's Pack, which
 * returns them.
 */
public class Pack
{
	private final String id;
	private final Supplier<PackResources> supplier;
	private final Component title;
	private final boolean required;
	private final Pack.Position defaultPosition;
	private final PackSource packSource;
	private final boolean hidden;

	public Pack(String id, boolean required, Supplier<PackResources> supplier, Component title, Pack.Position defaultPosition, PackSource packSource, boolean hidden)
	{
		this.id = id;
		this.required = required;
		this.supplier = supplier;
		this.title = title;
		this.defaultPosition = defaultPosition;
		this.packSource = packSource;
		this.hidden = hidden;
	}

	@FunctionalInterface
	public interface PackConstructor
	{
		@Nullable
		Pack create(String id, Component title, boolean required, Supplier<PackResources> supplier, PackMetadataSection metadata, Pack.Position position, PackSource source, boolean hidden);
	}

	public static enum Position
	{
		TOP,
		BOTTOM;
	}
}
