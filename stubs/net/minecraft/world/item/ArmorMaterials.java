// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterials: the vanilla armour materials the mod compares against.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial
{
	LEATHER("leather", 5, new int[] { 1, 2, 3, 1 }, 15),
	GOLD("gold", 7, new int[] { 1, 3, 5, 2 }, 25),
	TURTLE("turtle", 25, new int[] { 2, 5, 6, 2 }, 9);

	private static final int[] HEALTH_PER_SLOT = new int[] { 13, 15, 16, 11 };
	private final String name;
	private final int durabilityMultiplier;
	private final int[] slotProtections;
	private final int enchantmentValue;

	ArmorMaterials(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue)
	{
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.slotProtections = slotProtections;
		this.enchantmentValue = enchantmentValue;
	}

	@Override
	public int m_7366_(EquipmentSlot slot)
	{
		return HEALTH_PER_SLOT[slot.m_20749_()] * this.durabilityMultiplier;
	}

	@Override
	public int m_7365_(EquipmentSlot slot)
	{
		return this.slotProtections[slot.m_20749_()];
	}

	@Override
	public int m_6646_()
	{
		return this.enchantmentValue;
	}

	@Override
	public SoundEvent m_7344_()
	{
		// No sound here; the game gives the material's equip sound.
		return null;
	}

	@Override
	public Ingredient m_6230_()
	{
		// Empty here; the game gives the material's repair ingredient.
		return Ingredient.f_43901_;
	}

	@Override
	public String m_6082_()
	{
		return this.name;
	}

	@Override
	public float m_6651_()
	{
		return 0.0F;
	}

	@Override
	public float m_6649_()
	{
		return 0.0F;
	}
}
