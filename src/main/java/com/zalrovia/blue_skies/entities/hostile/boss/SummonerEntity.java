/*
 * A spell-casting boss whose three inner UseBossSpellGoal subclasses heal it, summon golems and
 * send spheres. The outer class hands fixed values to SkiesIllagerBossEntity: scaled health, heal
 * amount, loot bag, trophy, colours, dungeon type, floor block and sounds. It also provides
 * getGolemCount(), which caps the summon spell. secondPhaseHealth() gates both healing and the
 * sphere particles. The summon goal picks its golem kind when it starts, and its spell colour
 * reports that choice during the cast.
 */
package com.zalrovia.blue_skies.entities.hostile.boss;

import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.StrangeLightningEntity;
import com.zalrovia.blue_skies.entities.projectile.FluctuantSphereEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.entities.util.base.SkiesIllagerBossEntity;
import com.zalrovia.blue_skies.items.LootBagItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Boss of the Everbright blinding dungeon. It fights through its spells: artificial golems called
 * down with strange lightning, fluctuant spheres, and healing once it is below half health.
 */
public class SummonerEntity extends SkiesIllagerBossEntity
{
	public SummonerEntity(EntityType<? extends SummonerEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();

		// The spells sit between the float goal and the looking goals. Healing outranks summoning,
		// and summoning outranks the sphere.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new RegenerationSpellGoal());
		this.f_21345_.m_25352_(3, new SummonGolemSpellGoal());
		this.f_21345_.m_25352_(4, new SphereSpellGoal());
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// The 150 here matches the base in getBossHealth, which adds 75 for each extra player.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 150.0D).m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 30.0D);
	}

	@Override
	public double getBossHealth()
	{
		// Two extra players give 150 + 2 * 75 = 300.
		return 150.0D + this.getExtraPlayers() * 75.0D;
	}

	@Override
	public float getHealAmount()
	{
		return 20.0F;
	}

	@Override
	public LootBagItem getLootBag()
	{
		return SkiesItems.loot_bag_summoner;
	}

	@Override
	public TrophyBlock getTrophy()
	{
		return SkiesBlocks.summoner_trophy;
	}

	@Override
	public BossEvent.BossBarColor getBossBarColor()
	{
		return BossEvent.BossBarColor.BLUE;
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
		return true;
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
		// Particles show only while secondPhaseHealth() holds, the same test that lets the
		// regeneration spell start.
		if (this.secondPhaseHealth())
			this.spawnParticles(SkiesParticles.FLUCTUANT_SPHERE);
	}

	@Override
	public Pair<DyeColor, DyeColor> getFireworkColors()
	{
		return Pair.of(DyeColor.LIGHT_BLUE, DyeColor.WHITE);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_SUMMONER_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_SUMMONER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_SUMMONER_DEATH;
	}

	@Override
	public SoundEvent m_7930_()
	{
		return SkiesSounds.ENTITY_SUMMONER_CELEBRATE;
	}

	@Override
	protected SoundEvent m_7894_()
	{
		return SkiesSounds.ENTITY_SUMMONER_CAST_SPELL;
	}

	/**
	 * Golems this summoner has called that are still within 20 blocks of it.
	 */
	public int getGolemCount()
	{
		// Counts only golems whose getCaster() is this boss, inside its box grown by 20. Golems
		// that stray farther, or that belong to another summoner, do not count toward the cap.
		return this.f_19853_.m_6443_(ArtificialGolemEntity.class, this.m_142469_().m_82400_(20.0D), (golem) -> golem.getCaster() == this).size();
	}

	/**
	 * Heals the summoner once it is below half health.
	 */
	class RegenerationSpellGoal extends UseBossSpellGoal
	{
		@Override
		public boolean m_8036_()
		{
			// The phase is checked before the parent's own conditions, so above the threshold the
			// parent's test is never consulted.
			return SummonerEntity.this.secondPhaseHealth() && super.m_8036_();
		}

		@Override
		protected void m_8130_()
		{
			// Each cast heals by getHealAmount(), which is 20.
			SummonerEntity.this.m_5634_(SummonerEntity.this.getHealAmount());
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
			return SkiesSounds.ENTITY_SUMMONER_PREPARE_REGEN;
		}

		@Override
		protected BossSpellColor getSpellColor()
		{
			return BossSpellColor.REGENERATION;
		}
	}

	/**
	 * Calls golems down around the summoner with strange lightning, up to two per player in the
	 * fight. Some of them are archers.
	 */
	class SummonGolemSpellGoal extends UseBossSpellGoal
	{
		/**
		 * Picked again at every start, so m_8130_ and getSpellColor agree for the same cast.
		 */
		private boolean ranged;

		@Override
		public boolean m_8036_()
		{
			// The cap is two golems per player, so with one extra player the spell stops at 4
			// counted golems. Golems beyond 20 blocks drop out of the count, which lets more be
			// called.
			return SummonerEntity.this.getGolemCount() < 2 * (SummonerEntity.this.getExtraPlayers() + 1) && super.m_8036_();
		}

		@Override
		public void m_8056_()
		{
			// Chosen before the cast starts, as the spell colour shows which kind is coming.
			this.ranged = SummonerEntity.this.f_19796_.nextFloat() < 0.3F;
			super.m_8056_();
		}

		@Override
		protected void m_8130_()
		{
			SummonerEntity boss = SummonerEntity.this;

			// Only the server spawns anything. Anywhere else the cast does nothing.
			if (!(boss.f_19853_ instanceof ServerLevel))
				return;

			ServerLevel world = (ServerLevel) boss.f_19853_;
			// nextInt(7) - 3 gives an offset from -3 to 3 on x and z, a 7 by 7 square at the
			// boss's own height.
			BlockPos pos = boss.m_142538_().m_142082_(boss.f_19796_.nextInt(7) - 3, 0, boss.f_19796_.nextInt(7) - 3);

			// The lightning strikes the centre of the same block the golem appears on, with the
			// boss passed in.
			world.m_7967_(new StrangeLightningEntity(world, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, boss));

			ArtificialGolemEntity golem = new ArtificialGolemEntity(world, boss);
			// The golem takes the boss's yaw and is prepared with MOB_SUMMONED. setRanged then
			// applies the kind picked at start, and the golem is added to the world last.
			golem.m_20035_(pos, boss.m_146908_(), 0.0F);
			golem.m_6518_(world, world.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
			golem.setRanged(this.ranged);
			world.m_7967_(golem);
		}

		@Override
		protected int m_8089_()
		{
			return 60;
		}

		@Override
		protected int m_8067_()
		{
			return 340;
		}

		@Override
		protected SoundEvent m_7030_()
		{
			return SkiesSounds.ENTITY_SUMMONER_PREPARE_SUMMONING;
		}

		@Override
		protected BossSpellColor getSpellColor()
		{
			// Read during the cast, so it shows the kind that m_8056_ picked before calling super.
			return this.ranged ? BossSpellColor.SUMMON_RANGED_GOLEM : BossSpellColor.SUMMON_GOLEM;
		}
	}

	/**
	 * Sends a fluctuant sphere drifting toward the target.
	 */
	class SphereSpellGoal extends UseBossSpellGoal
	{
		@Override
		protected void m_8130_()
		{
			SummonerEntity boss = SummonerEntity.this;
			LivingEntity target = boss.m_5448_();

			// With no target the cast does nothing, and no sphere is made.
			if (target == null)
				return;

			FluctuantSphereEntity sphere = new FluctuantSphereEntity(boss.f_19853_, boss);
			// Aims from the sphere's own starting point, not the boss's, at the target's
			// mid-height, then normalises. A target 3 blocks along x and 4 up from the sphere
			// gives (0.6, 0.8, 0).
			Vec3 direction = new Vec3(target.m_20185_() - sphere.m_20185_(), target.m_20227_(0.5D) - sphere.m_20186_(), target.m_20189_() - sphere.m_20189_()).m_82541_();
			// The unit direction times 0.1 fills the sphere's three fields, one per axis.
			sphere.f_36813_ = direction.f_82479_ * 0.1D;
			sphere.f_36814_ = direction.f_82480_ * 0.1D;
			sphere.f_36815_ = direction.f_82481_ * 0.1D;
			boss.f_19853_.m_7967_(sphere);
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
			return SkiesSounds.ENTITY_SUMMONER_PREPARE_ATTACK;
		}

		@Override
		protected BossSpellColor getSpellColor()
		{
			return BossSpellColor.SPHERE;
		}
	}
}
