// Stand-in for Forge's net.minecraftforge.client.event.ModelBakeEvent: posted on the mod bus once models are baked, so mods can swap them by location.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class ModelBakeEvent extends Event
{
	private final ModelManager modelManager;
	private final Map<ResourceLocation, BakedModel> modelRegistry;

	public ModelBakeEvent(ModelManager modelManager, Map<ResourceLocation, BakedModel> modelRegistry)
	{
		this.modelManager = modelManager;
		this.modelRegistry = modelRegistry;
	}

	public ModelManager getModelManager()
	{
		return this.modelManager;
	}

	public Map<ResourceLocation, BakedModel> getModelRegistry()
	{
		return this.modelRegistry;
	}
}
