// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem: a tiered tool with an attack damage and the blocks it mines, whose drops it gets up to its tier; mining wears it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.Tag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.TierSortingRegistry;

public class DiggerItem extends TieredItem
{
	private final Tag<Block> blocks;
	private final float attackDamageBaseline;

	public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Tag<Block> blocks, Item.Properties properties)
	{
		super(tier, properties);
		this.blocks = blocks;
		// Attack speed is dropped and no main-hand modifiers given, unlike the game, which adds
		// both.
		this.attackDamageBaseline = attackDamage + tier.m_6631_();
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		stack.m_41622_(2, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	// As the game does: a block of the tool's kind that takes no more than its tier.
	@Override
	public boolean m_8096_(BlockState state)
	{
		return TierSortingRegistry.isCorrectTierForDrops(this.m_43314_(), state) && state.m_60620_(this.blocks);
	}

	// As the game does: each block that does not break at once wears the tool by one.
	@Override
	public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity)
	{
		if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0F)
			stack.m_41622_(1, entity, user -> user.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	public float m_41008_()
	{
		return this.attackDamageBaseline;
	}
}
