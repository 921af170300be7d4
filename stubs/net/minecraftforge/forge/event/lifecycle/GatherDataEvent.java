// Stand-in for Forge's net.minecraftforge.forge.event.lifecycle.GatherDataEvent: posted on the mod bus during data generation to collect the mods' providers.
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event
{
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper;

	public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper)
	{
		this.generator = generator;
		this.existingFileHelper = existingFileHelper;
	}

	public DataGenerator getGenerator()
	{
		return this.generator;
	}

	public ExistingFileHelper getExistingFileHelper()
	{
		return this.existingFileHelper;
	}
}
