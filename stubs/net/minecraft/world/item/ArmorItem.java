// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem: a piece of armour of a material for one slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item
{
	private final EquipmentSlot slot;
	private final ArmorMaterial material;

	public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties)
	{
		super(properties.defaultDurability(material.m_7366_(slot)));
		this.material = material;
		this.slot = slot;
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
}
