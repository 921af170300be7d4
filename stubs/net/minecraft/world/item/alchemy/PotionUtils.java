// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionUtils: reads the effects a potion tag holds, its potion's and its custom ones.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffectInstance;

public class PotionUtils
{
	public static List<MobEffectInstance> m_43566_(@Nullable CompoundTag tag)
	{
		List<MobEffectInstance> effects = new ArrayList<>();
		if (tag == null)
			return effects;
		// An unprefixed name finds no potion here; the game reads it in the minecraft namespace.
		Potion potion = Potions.byName(tag.m_128461_("Potion"));
		if (potion != null)
			effects.addAll(potion.getEffects());
		ListTag custom = tag.m_128437_("CustomPotionEffects", 10);
		for (int i = 0; i < custom.size(); i++)
		{
			MobEffectInstance effect = MobEffectInstance.m_19560_(custom.m_128728_(i));
			if (effect != null)
				effects.add(effect);
		}
		return effects;
	}
}
