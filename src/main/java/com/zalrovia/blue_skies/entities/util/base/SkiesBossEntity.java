/*
 * Base for bosses that keeps the dungeon-spawned, respawned, invulnerability-time and difficulty
 * values in synced entity data. It owns a ServerBossEvent that m_6457_ and m_6452_ pass each
 * player to. While invulnerability time is above zero, DoNothingGoal claims movement, jump and
 * look, m_6478_ drops horizontal motion, and m_6469_ rejects every source except
 * DamageSource.f_19317_. Spawning, loading, saving, ticking and death each call super first and
 * then an ISkyBoss hook; the spawn hook runs only on the server.
 */
package com.zalrovia.blue_skies.entities.util.base;

import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.BossTypePacket;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public abstract class SkiesBossEntity extends SkiesMonsterEntity implements ISkyBoss
{
	/**
	 * Registered against SkiesBossEntity, so every subclass shares these keys; m_8097_ sets their
	 * defaults.
	 */
	protected static final EntityDataAccessor<Boolean> DUNGEON_SPAWNED = SynchedEntityData.m_135353_(SkiesBossEntity.class, EntityDataSerializers.f_135035_);
	protected static final EntityDataAccessor<Integer> INVULNERABILITY_TIME = SynchedEntityData.m_135353_(SkiesBossEntity.class, EntityDataSerializers.f_135028_);
	protected static final EntityDataAccessor<Boolean> RESPAWNED = SynchedEntityData.m_135353_(SkiesBossEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Stored as a byte; setDifficultyID caps it at 3.
	 */
	protected static final EntityDataAccessor<Byte> DIFFICULTY_ID = SynchedEntityData.m_135353_(SkiesBossEntity.class, EntityDataSerializers.f_135027_);

	protected BlockPos homePos;
	/**
	 * Built by getNewBossInfo when the fields are initialised, and returned by getBossInfo for the
	 * entity's whole life.
	 */
	private final ServerBossEvent bossInfo = this.getNewBossInfo();

	public SkiesBossEntity(EntityType<? extends SkiesBossEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	protected void m_8099_()
	{
		// Does not call super, so goals registered by the superclasses' m_8099_ are not added
		// here. Priority 0 lets this goal hold MOVE, JUMP and LOOK while the boss is invulnerable.
		this.f_21345_.m_25352_(0, new SkiesBossEntity.DoNothingGoal());
	}

	@Override
	public void m_6478_(MoverType type, Vec3 vec)
	{
		// While invulnerable only the vertical component is kept: (3, -0.5, 2) becomes (0, -0.5,
		// 0), so the boss can still fall but cannot drift.
		if (this.getInvulTime() <= 0)
			super.m_6478_(type, vec);
		else
			super.m_6478_(type, new Vec3(0, vec.f_82480_, 0));
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(DUNGEON_SPAWNED, false);
		this.f_19804_.m_135372_(INVULNERABILITY_TIME, 0);
		this.f_19804_.m_135372_(RESPAWNED, false);

		// Difficulty starts at 1 until it is set.
		this.f_19804_.m_135372_(DIFFICULTY_ID, (byte) 1);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		SpawnGroupData flag = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		// Only the side where f_46443_ is false runs the spawning routine.
		if (!this.f_19853_.f_46443_)
			this.defaultSpawningRoutine(difficultyIn);

		return flag;
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		this.readDefaultBossNBT(compound);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		this.writeDefaultBossNBT(compound);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		this.bossTick();
	}

	@Override
	public ServerBossEvent getBossInfo()
	{
		return this.bossInfo;
	}

	@Override
	public void m_6593_(Component name)
	{
		super.m_6593_(name);
		// The bar title is the m_5446_() copy with the difficulty decoration appended, so renaming
		// updates the bar.
		this.getBossInfo().m_6456_(this.m_5446_().m_6879_().m_7220_(ISkyBoss.getDifficultyDecoration(this.getDifficultyID())));
	}

	@Override
	public void m_6457_(ServerPlayer player)
	{
		// The boss type id goes to this player as a byte packet first; only then is the player
		// passed to the boss event.
		PacketHandler.sendToClient(new BossTypePacket((byte) this.getBossType().getId()), player);

		super.m_6457_(player);
		this.getBossInfo().m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player)
	{
		super.m_6452_(player);
		this.getBossInfo().m_6539_(player);
	}

	@Override
	public boolean m_6072_()
	{
		return false;
	}

	@Override
	public boolean m_8023_()
	{
		return true;
	}

	@Override
	protected float m_6121_()
	{
		return 2.0F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Damage is refused outright when m_6673_ holds, or during invulnerability time for any
		// source but DamageSource.f_19317_.
		if (this.m_6673_(source) || (this.getInvulTime() > 0 && source != DamageSource.f_19317_))
			return false;
		else
		{
			if (source.m_7639_() instanceof Player)
			{
				Player player = (Player) source.m_7639_();
				// The debug-sword test reads m_150109_().m_36056_() on the attacking player, not
				// the item that dealt the damage.
				ItemStack stack = player.m_150109_().m_36056_();

				// Sources with m_19390_ true skip the cap and deal the full amount.
				if (source.m_19390_())
					return super.m_6469_(source, amount);
				else if (stack.m_41720_() == SkiesItems.debug_sword)
					return false;
				else
					return super.m_6469_(source, Math.min(this.getDamageCap(), amount));
			}
			else
			{
				return super.m_6469_(source, amount);
			}
		}
	}

	@Override
	public void m_6667_(DamageSource source)
	{
		super.m_6667_(source);
		this.onBossDeath(source);
	}

	@Override
	public void setHome(BlockPos pos)
	{
		this.homePos = pos;
	}

	@Override
	public BlockPos getHome()
	{
		// homePos counts only for a dungeon-spawned boss, and only when it is set and is not the
		// BlockPos.f_121853_ instance. Otherwise the current m_142538_ position serves as home.
		if (this.isDungeonSpawned() && this.homePos != null && (this.homePos != null ? this.homePos != BlockPos.f_121853_ : false))
			return this.homePos;

		return this.m_142538_();
	}

	@Override
	public boolean isDungeonSpawned()
	{
		return this.f_19804_.m_135370_(DUNGEON_SPAWNED);
	}

	@Override
	public void setDungeonSpawned(boolean isDungeonSpawned)
	{
		this.f_19804_.m_135381_(DUNGEON_SPAWNED, isDungeonSpawned);
	}

	@Override
	public boolean isBossRespawned()
	{
		return this.f_19804_.m_135370_(RESPAWNED);
	}

	@Override
	public void setBossRespawned(boolean isRespawned)
	{
		this.f_19804_.m_135381_(RESPAWNED, isRespawned);
	}

	@Override
	public int getInvulTime()
	{
		return this.f_19804_.m_135370_(INVULNERABILITY_TIME);
	}

	@Override
	public void setInvulTime(int time)
	{
		this.f_19804_.m_135381_(INVULNERABILITY_TIME, time);
	}

	@Override
	public byte getDifficultyID()
	{
		return this.f_19804_.m_135370_(DIFFICULTY_ID);
	}

	@Override
	public void setDifficultyID(byte id)
	{
		// Capped at 3: 5 stores 3 and 2 stores 2, while lower values, negatives included, pass
		// through unchanged.
		this.f_19804_.m_135381_(DIFFICULTY_ID, (byte) Math.min(3, id));
	}

	public float getDistanceToPos(double x, double y, double z)
	{
		// The coordinates are turned into a BlockPos first, so the distance is measured between
		// block positions.
		return EntityUtil.getDistanceToPos(this.m_142538_(), new BlockPos(x, y, z));
	}

	public float getDistanceToPos(BlockPos pos)
	{
		return EntityUtil.getDistanceToPos(this.m_142538_(), pos);
	}

	/**
	 * Inner base goal whose m_183429_ returns true for every boss goal built on it.
	 */
	public abstract class AbstractBossGoal extends Goal
	{
		@Override
		public boolean m_183429_()
		{
			return true;
		}
	}

	@Override
	public Monster getBoss()
	{
		return this;
	}

	class DoNothingGoal extends Goal
	{
		public DoNothingGoal()
		{
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_()
		{
			// Active only while invulnerability time is positive; because it holds all three
			// flags, other goals that need them cannot run until then.
			return SkiesBossEntity.this.getInvulTime() > 0;
		}
	}
}
