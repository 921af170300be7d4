// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem: a piece of armour of a material for one slot, put on by its use, giving the material's defence and toughness in its slot.
package net.minecraft.world.item;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item
{
	private final EquipmentSlot slot;
	private final ArmorMaterial material;
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;

	public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties)
	{
		super(properties.defaultDurability(material.m_7366_(slot)));
		this.material = material;
		this.slot = slot;
		// One modifier id per armour slot, so the pieces add up.
		UUID id = UUID.nameUUIDFromBytes(("armor " + slot.m_20751_()).getBytes(StandardCharsets.UTF_8));
		// No knockback resistance modifier is added here, unlike Minecraft for materials that have
		// some.
		this.defaultModifiers = ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", material.m_7365_(slot), AttributeModifier.Operation.ADDITION), Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION));
	}

	public ArmorMaterial m_40401_()
	{
		return this.material;
	}

	public EquipmentSlot m_40402_()
	{
		return this.slot;
	}

	@Override
	public int m_6473_()
	{
		return this.material.m_6646_();
	}

	/**
	 * As the game does: the piece goes onto its slot if that is empty, and leaves the hand.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		ItemStack stack = player.m_21120_(hand);
		if (!player.m_6844_(this.slot).m_41619_())
			return InteractionResultHolder.m_19100_(stack);
		// Unlike Minecraft, the item-used statistic is not counted.
		player.m_8061_(this.slot, stack.m_41777_());
		stack.m_41764_(0);
		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot)
	{
		return slot == this.slot ? this.defaultModifiers : super.m_7167_(slot);
	}
}
