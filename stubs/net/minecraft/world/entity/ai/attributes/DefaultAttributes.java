// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: finds the attribute values registered for an entity type.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes
{
	private static final AttributeSupplier EMPTY = AttributeSupplier.m_22244_().m_22265_();

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type)
	{
		AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
		return supplier != null ? supplier : EMPTY;
	}
}
