/*
 * Adds the legacy resource pack bundled in the mod's own file as a selectable client pack, built
 * from the assets/blue_skies/legacy_pack folder when pack finders are gathered.
 */
package com.zalrovia.blue_skies.client.init;

import com.zalrovia.blue_skies.BlueSkies;

import java.io.IOException;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.resource.PathResourcePack;

public class SkiesResourcePackHandler 
{
	public static void packRegistry(final AddPackFindersEvent event)
	{
		// Other pack types skip this, so the legacy folder is offered only as a client resource
		// pack.
		if (event.getPackType() == PackType.CLIENT_RESOURCES)
		{
			register(event, new TextComponent("Blue Skies Legacy"), "legacy_pack");
		}
	}
	
	private static void register(AddPackFindersEvent event, MutableComponent name, String folder) 
	{
		event.addRepositorySource((consumer, constructor) -> 
		{
			try 
			{
				var mod = ModList.get().getModFileById("blue_skies").getFile();
				PathResourcePack pack = new PathResourcePack(BlueSkies.find(folder), mod.findResource("assets/blue_skies/" + folder));
				consumer.accept(constructor.create(BlueSkies.find(folder),
						name, false, () -> pack, pack.m_5550_(PackMetadataSection.f_10366_),
						Pack.Position.TOP, PackSource.f_10528_, false));
				// The pack is opened only to read its metadata and build the entry, then closed
				// inside the same source callback.
				pack.close();
			}
			catch (IOException e) 
			{
				// An IOException while reading the pack is printed as a stack trace, except during
				// data generation, where it stays silent.
				if (!DatagenModLoader.isRunningDataGen())
					e.printStackTrace();
			}
		});
	}
}
