// Stand-in for Minecraft's net.minecraft.server.ServerAdvancementManager: the data packs' advancements, read as a reload listener, by id.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class ServerAdvancementManager extends SimpleJsonResourceReloadListener
{
	private AdvancementList advancements = new AdvancementList();

	public ServerAdvancementManager()
	{
		super(new Gson(), "advancements");
	}

	@Override
	protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler)
	{
		AdvancementList advancements = new AdvancementList();
		files.forEach((id, json) ->
		{
			try
			{
				// Each file is built on its own here, while Minecraft hands every builder to
				// AdvancementList, which links each one to its parent by id and leaves out any
				// whose parent is missing.
				advancements.add(Advancement.Builder.fromJson(json.getAsJsonObject(), new DeserializationContext()).build(id));
			}
			catch (IllegalArgumentException | IllegalStateException | JsonParseException e)
			{
				// an advancement that cannot be read is left out, as Minecraft does after logging it
			}
		});
		this.advancements = advancements;
	}

	@Nullable
	public Advancement m_136041_(ResourceLocation id)
	{
		return this.advancements.m_139337_(id);
	}

	public Collection<Advancement> getAllAdvancements()
	{
		return this.advancements.getAllAdvancements();
	}
}
