// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: finds the attribute values registered for an entity type with Forge, or the game's own for its types.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes
{
	private static final AttributeSupplier EMPTY = AttributeSupplier.m_22244_().m_22265_();
	// The game's sets for its types the mod names.
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = ImmutableMap.<EntityType<? extends LivingEntity>, AttributeSupplier>builder()
		.put(EntityType.f_20529_, LivingEntity.m_21183_().m_22265_())
		.put(EntityType.f_20553_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.3F).m_22268_(Attributes.f_22281_, 3.0D).m_22265_())
		.put(EntityType.f_20554_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 12.0D).m_22268_(Attributes.f_22279_, 0.3F).m_22265_())
		.put(EntityType.f_20556_, AbstractFish.m_27495_().m_22265_())
		.put(EntityType.f_20452_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3F).m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22281_, 2.0D).m_22265_())
		.put(EntityType.f_20460_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22281_, 15.0D).m_22265_())
		.put(EntityType.f_20505_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.3F).m_22268_(Attributes.f_22281_, 3.0D).m_22265_())
		.put(EntityType.f_20508_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 6.0D).m_22268_(Attributes.f_22280_, 0.4F).m_22268_(Attributes.f_22279_, 0.2F).m_22265_())
		.put(EntityType.f_20510_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22265_())
		.put(EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F).m_22266_(Attributes.f_22283_).m_22265_())
		.put(EntityType.f_20519_, AbstractFish.m_27495_().m_22265_())
		.put(EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D).m_22265_())
		.put(EntityType.f_20493_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35F).m_22268_(Attributes.f_22277_, 12.0D).m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22265_())
		.put(EntityType.f_20495_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 26.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22265_())
		.build();

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type)
	{
		AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
		// A type registered nowhere gets an empty supplier here, where the game gives null.
		return supplier != null ? supplier : SUPPLIERS.getOrDefault(type, EMPTY);
	}
}
