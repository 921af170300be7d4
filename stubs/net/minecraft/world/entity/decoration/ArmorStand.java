// Stand-in for Minecraft's net.minecraft.world.entity.decoration.ArmorStand: the armor stand, keeping its equipment.
package net.minecraft.world.entity.decoration;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity
{
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

	public ArmorStand(EntityType<? extends ArmorStand> type, Level level)
	{
		super(type, level);
	}

	/**
	 * Gives every filled slot, hands too, unlike Minecraft, whose armor stand lists only its four
	 * armor slots.
	 */
	@Override
	public Iterable<ItemStack> m_6168_()
	{
		return this.equipment.values();
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot)
	{
		return this.equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack)
	{
		this.equipment.put(slot, stack);
	}

	@Override
	public HumanoidArm m_5737_()
	{
		return HumanoidArm.RIGHT;
	}
}
