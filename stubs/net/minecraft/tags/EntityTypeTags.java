// Stand-in for Minecraft's net.minecraft.tags.EntityTypeTags: entity type tags, by name.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.Tags;

public final class EntityTypeTags
{
	static final StaticTagHelper<EntityType<?>> HELPER = new StaticTagHelper<>();

	public static Tags.IOptionalNamedTag<EntityType<?>> createOptional(ResourceLocation name)
	{
		return HELPER.createOptional(name);
	}
}
