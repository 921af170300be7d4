package com.zalrovia.blue_skies.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.util.EntityUtil.DamageSources;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class EntityUtilTest
{
	private record Expected(DamageSource source, String id, boolean projectile, boolean magic, Entity direct, Entity cause)
	{
	}

	@Test
	void damageSourcesNameTheirKindAndWhoCausedIt()
	{
		Level level = TestGame.server().m_129880_(Level.f_46428_);
		Entity spit = SkiesEntityTypes.VENOM_SPIT.m_20615_(level);
		LivingEntity summoner = SkiesEntityTypes.SUMMONER.m_20615_(level);
		LivingEntity golem = SkiesEntityTypes.ARTIFICIAL_GOLEM.m_20615_(level);
		for (Expected expected : List.of(
				new Expected(DamageSources.DEADLY_VENOM, "blue_skies:venom_spit", false, true, null, null),
				new Expected(DamageSources.SPIKE, "blue_skies:rock_stab", true, false, null, null),
				new Expected(DamageSources.ROOT, "blue_skies:root", false, false, null, null),
				new Expected(DamageSources.causeSummonDamage(golem, summoner), "blue_skies:summon", false, false, golem, golem),
				new Expected(DamageSources.causeEmberDamage(golem), "blue_skies:ember", false, false, golem, golem),
				new Expected(DamageSources.causeBiteDamage(golem), "blue_skies:bite", false, false, golem, golem),
				new Expected(DamageSources.causeIndirectSpikeDamage(golem), "blue_skies:rock_stab.mob", true, false, golem, golem),
				new Expected(DamageSources.causeStrangeLightningDamage(summoner), "blue_skies:summoned_lightning", true, false, summoner, summoner),
				new Expected(DamageSources.causeShockDamage(summoner), "blue_skies:fluctuant_sphere", true, true, summoner, summoner),
				new Expected(DamageSources.causeIndirectVenomDamage(spit, summoner), "blue_skies:venom_spit.mob", true, false, spit, summoner),
				new Expected(DamageSources.causeSlamDamage(golem), "blue_skies:slam", false, false, golem, golem),
				new Expected(DamageSources.causeNeedleDamage(summoner), "blue_skies:needle", true, false, summoner, summoner)))
		{
			DamageSource source = expected.source();
			assertEquals(expected, new Expected(source, source.f_19326_, source.m_19360_(), source.m_19387_(), source.m_7640_(), source.m_7639_()));
		}

		// A summoned attacker's death message names the victim, then the summoner, then the attacker.
		LivingEntity victim = SkiesEntityTypes.SUMMONER.m_20615_(level);
		victim.m_6593_(new TextComponent("Victim"));
		summoner.m_6593_(new TextComponent("Caller"));
		golem.m_6593_(new TextComponent("Golem"));
		TranslatableComponent message = (TranslatableComponent) DamageSources.causeSummonDamage(golem, summoner).m_6157_(victim);
		assertEquals("death.attack.blue_skies:summon", message.m_131328_());
		assertEquals(List.of("Victim", "Caller", "Golem"), Arrays.stream(message.m_131329_()).map(name -> ((Component) name).getString()).toList());
	}
}
