// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionUtils: reads the effects a potion tag holds; none here.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;

public class PotionUtils
{
	public static List<MobEffectInstance> m_43566_(@Nullable CompoundTag tag)
	{
		return new ArrayList<>();
	}
}
