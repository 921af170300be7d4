/*
 * Declares the deadly venom harmful mob effect and registers it with Forge under the name
 * deadly_venom when init receives the registry event.
 */
package com.zalrovia.blue_skies.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.event.RegistryEvent;

public class SkiesEffects
{
	public static final MobEffect DEADLY_VENOM = new MobEffect(MobEffectCategory.HARMFUL, 9481987)
	{
	};

	public static void init(RegistryEvent.Register<MobEffect> event)
	{
		SkiesRegistry.register(event.getRegistry(), "deadly_venom", DEADLY_VENOM);
	}
}
