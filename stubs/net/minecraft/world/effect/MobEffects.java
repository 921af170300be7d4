// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the vanilla status effects, each under its vanilla id and name; poison and regeneration act as the game's.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class MobEffects
{
	/**
	 * Ids 3, 21, 22, 24, 30 and 32, which the game registers, are absent here, so looking them up
	 * by number gives null.
	 */
	public static final MobEffect f_19596_ = register(1, "speed", new MobEffect(MobEffectCategory.BENEFICIAL, 8171462) {});
	public static final MobEffect f_19597_ = register(2, "slowness", new MobEffect(MobEffectCategory.HARMFUL, 5926017) {});
	public static final MobEffect f_19599_ = register(4, "mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 4866583) {});
	public static final MobEffect f_19600_ = register(5, "strength", new MobEffect(MobEffectCategory.BENEFICIAL, 9643043) {});
	/**
	 * The game's instant health heals 4 << amplifier and instant damage hurts 6 << amplifier,
	 * while both of these, and saturation, do nothing in this stub.
	 */
	public static final MobEffect f_19601_ = register(6, "instant_health", new InstantenousMobEffect(MobEffectCategory.BENEFICIAL, 16262179));
	public static final MobEffect f_19602_ = register(7, "instant_damage", new InstantenousMobEffect(MobEffectCategory.HARMFUL, 4393481));
	public static final MobEffect f_19603_ = register(8, "jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 2293580) {});
	public static final MobEffect f_19604_ = register(9, "nausea", new MobEffect(MobEffectCategory.HARMFUL, 5578058) {});
	// As the game's: regeneration heals one every 50 ticks and poison hurts by one, down to one
	// health, every 25, each twice as often for each amplifier level.
	public static final MobEffect f_19605_ = register(10, "regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 13458603)
	{
		@Override
		public void m_6742_(LivingEntity entity, int amplifier)
		{
			if (entity.m_21223_() < entity.m_21233_())
				entity.m_5634_(1.0F);
		}

		@Override
		public boolean m_6584_(int duration, int amplifier)
		{
			return 50 >> amplifier == 0 || duration % (50 >> amplifier) == 0;
		}
	});
	public static final MobEffect f_19606_ = register(11, "resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 10044730) {});
	public static final MobEffect f_19607_ = register(12, "fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 14981690) {});
	public static final MobEffect f_19608_ = register(13, "water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 3035801) {});
	public static final MobEffect f_19609_ = register(14, "invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 8356754) {});
	public static final MobEffect f_19610_ = register(15, "blindness", new MobEffect(MobEffectCategory.HARMFUL, 2039587) {});
	public static final MobEffect f_19611_ = register(16, "night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 2039713) {});
	/**
	 * The game's hunger tires players each tick, while here it does nothing.
	 */
	public static final MobEffect f_19612_ = register(17, "hunger", new MobEffect(MobEffectCategory.HARMFUL, 5797459) {});
	public static final MobEffect f_19613_ = register(18, "weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376) {});
	public static final MobEffect f_19614_ = register(19, "poison", new MobEffect(MobEffectCategory.HARMFUL, 5149489)
	{
		@Override
		public void m_6742_(LivingEntity entity, int amplifier)
		{
			if (entity.m_21223_() > 1.0F)
				entity.m_6469_(DamageSource.f_19319_, 1.0F);
		}

		@Override
		public boolean m_6584_(int duration, int amplifier)
		{
			return 25 >> amplifier == 0 || duration % (25 >> amplifier) == 0;
		}
	});
	/**
	 * The game's wither hurts by one every 40 ticks, halved per amplifier level, while this stub's
	 * does nothing.
	 */
	public static final MobEffect f_19615_ = register(20, "wither", new MobEffect(MobEffectCategory.HARMFUL, 3484199) {});
	public static final MobEffect f_19618_ = register(23, "saturation", new InstantenousMobEffect(MobEffectCategory.BENEFICIAL, 16262179));
	public static final MobEffect f_19620_ = register(25, "levitation", new MobEffect(MobEffectCategory.HARMFUL, 13565951) {});
	public static final MobEffect f_19621_ = register(26, "luck", new MobEffect(MobEffectCategory.BENEFICIAL, 3381504) {});
	public static final MobEffect f_19590_ = register(27, "unluck", new MobEffect(MobEffectCategory.HARMFUL, 12624973) {});
	public static final MobEffect f_19591_ = register(28, "slow_falling", new MobEffect(MobEffectCategory.BENEFICIAL, 16773073) {});
	public static final MobEffect f_19592_ = register(29, "conduit_power", new MobEffect(MobEffectCategory.BENEFICIAL, 1950417) {});
	public static final MobEffect f_19594_ = register(31, "bad_omen", new MobEffect(MobEffectCategory.NEUTRAL, 745784) {});

	static void init()
	{
	}

	private static MobEffect register(int id, String name, MobEffect effect)
	{
		effect.setRegistryName(new ResourceLocation("minecraft", name));
		MobEffect.BY_ID.put(id, effect);
		return effect;
	}
}
