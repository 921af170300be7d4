// Stand-in for Minecraft's net.minecraft.data.tags.EntityTypeTagsProvider: a generator of entity type tag files.
package net.minecraft.data.tags;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * The game's class is concrete and adds the vanilla entity type tags.
 */
public abstract class EntityTypeTagsProvider extends TagsProvider<EntityType<?>>
{
	public EntityTypeTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper)
	{
		super(generator, "entity_types", type -> type == null ? new ResourceLocation("pig") : type.getRegistryName());
	}

	@Override
	public String m_6055_()
	{
		return "Entity Type Tags";
	}
}
