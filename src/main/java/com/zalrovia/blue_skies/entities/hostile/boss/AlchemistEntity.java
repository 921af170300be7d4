/*
 * A spell-casting boss whose fight runs through four inner spell goals, each a UseBossSpellGoal
 * subclass, registered alongside float, look and targeting goals. Each spell reaches the boss
 * through AlchemistEntity.this to read its current target, its phase and its difficulty. The other
 * overrides hand fixed values to SkiesIllagerBossEntity: scaled health, heal amount, loot bag,
 * trophy, bar and firework colours, dungeon type, floor block and sounds. secondPhaseHealth() is
 * the shared switch. It enables regeneration, the falling spike in the rocks spell and the dusk
 * smoke particles.
 */
package com.zalrovia.blue_skies.entities.hostile.boss;

import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.DecayingSpikeEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.entities.util.base.SkiesIllagerBossEntity;
import com.zalrovia.blue_skies.items.LootBagItem;
import com.zalrovia.blue_skies.items.tools.weapons.AlchemyScrollItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Boss of the Everdawn blinding dungeon. It raises decaying spikes under its foes, and later drops
 * them from above too, poisons and blinds them, and heals below half health. Arrows it catches
 * are shot back (see SkiesEvents).
 */
public class AlchemistEntity extends SkiesIllagerBossEntity
{
	public AlchemistEntity(EntityType<? extends AlchemistEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	protected void m_8099_()
	{
		// The parent's goals are kept. The numbers below put the four spells after the float goal
		// at 0 and before the looking goals at 8 and 9, with healing first among them.
		super.m_8099_();

		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new RegenerationSpellGoal());
		this.f_21345_.m_25352_(3, new BlindnessSpellGoal());
		this.f_21345_.m_25352_(4, new PoisonSpellGoal());
		this.f_21345_.m_25352_(5, new RocksSpellGoal());
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		// Striking back at whatever hurt it is ranked ahead of hunting the nearest player.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// The 180 here matches the base in getBossHealth, which adds 90 for each extra player.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 180.0D).m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 30.0D);
	}

	@Override
	public double getBossHealth()
	{
		// Two extra players give 180 + 2 * 90 = 360.
		return 180.0D + this.getExtraPlayers() * 90.0D;
	}

	@Override
	public float getHealAmount()
	{
		// RegenerationSpellGoal passes this value on every cast, so each heal restores 20.
		return 20.0F;
	}

	@Override
	public LootBagItem getLootBag()
	{
		return SkiesItems.loot_bag_alchemist;
	}

	@Override
	public TrophyBlock getTrophy()
	{
		return SkiesBlocks.alchemist_trophy;
	}

	@Override
	public BossEvent.BossBarColor getBossBarColor()
	{
		return BossEvent.BossBarColor.PURPLE;
	}

	@Override
	public SkiesDungeonType getBossType()
	{
		return SkiesDungeonType.BLINDING;
	}

	@Override
	public int getProgression()
	{
		return 1;
	}

	@Override
	public boolean isEverbrightBoss()
	{
		return false;
	}

	@Override
	public BlockState getFloorState()
	{
		return SkiesBlocks.blinding_stone.m_49966_();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void healthParticles()
	{
		// Smoke shows only while secondPhaseHealth() holds, which is the same test the
		// regeneration spell and the falling spike wait for.
		if (this.secondPhaseHealth())
			this.spawnParticles(SkiesParticles.DUSK_SMOKE);
	}

	@Override
	public Pair<DyeColor, DyeColor> getFireworkColors()
	{
		return Pair.of(DyeColor.PURPLE, DyeColor.ORANGE);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_ALCHEMIST_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_ALCHEMIST_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_ALCHEMIST_DEATH;
	}

	@Override
	public SoundEvent m_7930_()
	{
		return SkiesSounds.ENTITY_ALCHEMIST_CELEBRATE;
	}

	@Override
	protected SoundEvent m_7894_()
	{
		return SkiesSounds.ENTITY_ALCHEMIST_CAST_SPELL;
	}

	class RegenerationSpellGoal extends UseBossSpellGoal
	{
		@Override
		public boolean m_8036_()
		{
			// The phase is checked before the parent's own conditions, so above the threshold the
			// parent's test is never consulted.
			return AlchemistEntity.this.secondPhaseHealth() && super.m_8036_();
		}

		@Override
		protected void m_8130_()
		{
			// The amount comes from getHealAmount() rather than a literal, so changing that
			// override changes every heal.
			AlchemistEntity.this.m_5634_(AlchemistEntity.this.getHealAmount());
		}

		@Override
		protected int m_8089_()
		{
			return 40;
		}

		@Override
		protected int m_8067_()
		{
			return 400;
		}

		@Override
		protected SoundEvent m_7030_()
		{
			return SkiesSounds.ENTITY_ALCHEMIST_PREPARE_REGEN;
		}

		@Override
		protected BossSpellColor getSpellColor()
		{
			return BossSpellColor.REGENERATION;
		}
	}

	/**
	 * Raises a ring of spikes around the alchemist when the target is close, a line toward it
	 * otherwise. Below half health, spikes also drop onto the target from above.
	 */
	class RocksSpellGoal extends UseBossSpellGoal
	{
		@Override
		protected void m_8130_()
		{
			AlchemistEntity boss = AlchemistEntity.this;
			// The target is read when the spell fires. If the target was lost during the cast, the
			// method returns below with no effect.
			LivingEntity target = boss.m_5448_();

			if (target == null)
				return;

			// The target counts as close when m_20280_ is under 9.0. A close target passes 8 to
			// beginSpikeSpawning and any other passes 12, together with the flag that picks the
			// ring or the line.
			boolean close = boss.m_20280_(target) < 9.0D;
			AlchemyScrollItem.beginSpikeSpawning(boss, close, close ? 8 : 12);

			// Only in the second phase, one more DecayingSpikeEntity is spawned 5 blocks above the
			// target's position, with true and the boss as its last arguments.
			if (boss.secondPhaseHealth())
				boss.f_19853_.m_7967_(new DecayingSpikeEntity(boss.f_19853_, target.m_20185_(), target.m_20186_() + 5.0D, target.m_20189_(), true, boss));
		}

		@Override
		protected int m_8089_()
		{
			return 40;
		}

		@Override
		protected int m_8067_()
		{
			return 100;
		}

		@Override
		protected SoundEvent m_7030_()
		{
			return SkiesSounds.ENTITY_ALCHEMIST_PREPARE_ROCKS;
		}

		@Override
		protected BossSpellColor getSpellColor()
		{
			return BossSpellColor.ROCKS;
		}
	}

	/**
	 * Poisons everything around the target that is not an ally.
	 */
	class PoisonSpellGoal extends UseBossSpellGoal
	{
		@Override
		protected void m_8130_()
		{
			AlchemistEntity boss = AlchemistEntity.this;
			LivingEntity target = boss.m_5448_();

			if (target == null)
				return;

			// Every living thing in the target's box, grown by 3 on each side, is considered, and
			// that includes the target itself.
			for (LivingEntity living : boss.f_19853_.m_45976_(LivingEntity.class, target.m_142469_().m_82400_(3.0D)))
			{
				// The boss and its allies are skipped. Duration is 100 plus 20 per difficulty ID,
				// and the level turns to 1 from ID 2 upward. For example, ID 3 gives 160 ticks at
				// level 1, and ID 1 gives 120 ticks at level 0.
				if (living != boss && !living.m_7307_(boss))
					living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100 + boss.getDifficultyID() * 20, boss.getDifficultyID() >= 2 ? 1 : 0));
			}

			// Particles are sent from the server level only. Forty of them spread 1.5 sideways and
			// 0.5 vertically around a point half a block above the target's feet.
			if (boss.f_19853_ instanceof ServerLevel)
				((ServerLevel) boss.f_19853_).m_8767_(ParticleTypes.f_123762_, target.m_20185_(), target.m_20186_() + 0.5D, target.m_20189_(), 40, 1.5D, 0.5D, 1.5D, 0.02D);
		}

		@Override
		protected int m_8089_()
		{
			return 40;
		}

		@Override
		protected int m_8067_()
		{
			return 200;
		}

		@Override
		protected SoundEvent m_7030_()
		{
			return SkiesSounds.ENTITY_ALCHEMIST_PREPARE_POTIONS;
		}

		@Override
		protected BossSpellColor getSpellColor()
		{
			return BossSpellColor.POISON_CLOUD;
		}
	}

	/**
	 * Blinds every player in the dungeon area.
	 */
	class BlindnessSpellGoal extends UseBossSpellGoal
	{
		@Override
		protected void m_8130_()
		{
			// This spell needs no target. Every player that getPlayersInDungeonArea() returns gets
			// 100 ticks of the effect, whether or not the boss is fighting them.
			for (Player player : AlchemistEntity.this.getPlayersInDungeonArea())
				player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100));
		}

		@Override
		protected int m_8089_()
		{
			return 40;
		}

		@Override
		protected int m_8067_()
		{
			return 500;
		}

		@Override
		protected SoundEvent m_7030_()
		{
			return SkiesSounds.ENTITY_ALCHEMIST_PREPARE_BLINDNESS;
		}

		@Override
		protected BossSpellColor getSpellColor()
		{
			return BossSpellColor.BLINDNESS;
		}
	}
}
