// Stand-in for Minecraft's net.minecraft.world.entity.animal.Sheep: a sheep keeping its wool colour and shorn state, shearable as Forge's; it never grazes or breeds here.
package net.minecraft.world.entity.animal;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.registries.ForgeRegistries;

public class Sheep extends Animal implements IForgeShearable
{
	private DyeColor color = DyeColor.WHITE;
	private boolean sheared;

	public Sheep(EntityType<? extends Sheep> type, Level level)
	{
		super(type, level);
	}

	public static float[] m_29829_(DyeColor color)
	{
		return color.m_41068_();
	}

	/**
	 * Always 0 here; Minecraft's follows the grazing animation.
	 */
	public float m_29880_(float partialTick)
	{
		return 0.0F;
	}

	public float m_29882_(float partialTick)
	{
		return 0.0F;
	}

	public DyeColor m_29874_()
	{
		return this.color;
	}

	public void m_29855_(DyeColor color)
	{
		this.color = color;
	}

	public boolean m_29875_()
	{
		return this.sheared;
	}

	/**
	 * As Forge's sheep: shears cut one that is alive, unshorn and grown.
	 */
	@Override
	public boolean isShearable(ItemStack item, Level level, BlockPos pos)
	{
		return this.m_6084_() && !this.sheared && !this.m_6162_();
	}

	/**
	 * As Forge's sheep: on the server it is shorn, giving one to three wool of its colour.
	 */
	@Override
	public List<ItemStack> onSheared(@Nullable Player player, ItemStack item, Level level, BlockPos pos, int fortune)
	{
		// Unlike Forge's sheep, this plays no shearing sound.
		List<ItemStack> wool = new ArrayList<>();
		if (level.f_46443_)
			return wool;
		this.sheared = true;
		for (int i = 1 + this.f_19796_.nextInt(3); i > 0; i--)
			wool.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(this.color.m_7912_() + "_wool"))));
		return wool;
	}

	@Nullable
	@Override
	public Sheep m_142606_(ServerLevel level, AgeableMob mate)
	{
		return null;
	}
}
