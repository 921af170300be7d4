// Stand-in for Minecraft's net.minecraft.world.item.ShearsItem: shears, which get cobwebs' drops, shear what Forge calls shearable, and wear as they cut.
package net.minecraft.world.item;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IForgeShearable;

public class ShearsItem extends Item
{
	public ShearsItem(Item.Properties properties)
	{
		super(properties);
	}

	@Override
	public boolean m_8096_(BlockState state)
	{
		// Only cobweb counts here; Minecraft also counts redstone wire and tripwire.
		return state.m_60713_(Blocks.f_50033_);
	}

	@Override
	public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity)
	{
		// Every block wears the shears here, fire too; Minecraft skips fire.
		if (!level.f_46443_)
			stack.m_41622_(1, entity, user -> user.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	/**
	 * As Forge's shears on an entity it calls shearable: on the server one ready for it is shorn
	 * with the shears' fortune, its drops thrown about it, and the shears wear by one.
	 */
	@Override
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand)
	{
		if (!(entity instanceof IForgeShearable target))
			return InteractionResult.PASS;
		if (entity.f_19853_.f_46443_)
			return InteractionResult.SUCCESS;
		BlockPos pos = new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		if (target.isShearable(stack, entity.f_19853_, pos))
		{
			Random random = new Random();
			for (ItemStack drop : target.onSheared(player, stack, entity.f_19853_, pos, EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack)))
			{
				ItemEntity item = entity.m_5552_(drop, 1.0F);
				item.m_20256_(item.m_20184_().m_82520_((random.nextFloat() - random.nextFloat()) * 0.1F, random.nextFloat() * 0.05F, (random.nextFloat() - random.nextFloat()) * 0.1F));
			}
			stack.m_41622_(1, player, user -> user.m_21190_(hand));
		}
		return InteractionResult.SUCCESS;
	}
}
