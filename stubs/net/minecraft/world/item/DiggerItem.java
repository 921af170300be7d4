// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem: a tiered tool with an attack damage and the blocks it mines, whose drops it gets.
package net.minecraft.world.item;

import net.minecraft.tags.Tag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem
{
	private final Tag<Block> blocks;
	private final float attackDamageBaseline;

	public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Tag<Block> blocks, Item.Properties properties)
	{
		super(tier, properties);
		this.blocks = blocks;
		this.attackDamageBaseline = attackDamage + tier.m_6631_();
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		stack.m_41622_(2, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	@Override
	public boolean m_8096_(BlockState state)
	{
		return state.m_60620_(this.blocks);
	}

	public float m_41008_()
	{
		return this.attackDamageBaseline;
	}
}
