/*
 * Provides the shared behaviour of spellcasting illager bosses. It keeps five synced values
 * (dungeon flag, invulnerability counter, spell id, respawn flag and difficulty byte), saves them
 * to NBT, and on each update moves the boss by random teleports or pulls it back to its home block
 * when it is dungeon-spawned. It also filters incoming damage before passing it on. Spell goals
 * record the active BossSpellColor; only its id is synced, and the other side decodes that id to
 * colour the casting particles. On death a dungeon boss turns its home into a keystone platform,
 * and every boss launches a firework.
 */
package com.zalrovia.blue_skies.entities.util.base;

import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.data.objects.SkiesBlockTags;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.DecayingSpikeEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.BossTypePacket;
import com.zalrovia.blue_skies.network.s_to_c.IllagerTeleportPacket;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.IExtensibleEnum;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Subclasses supply the floor block, the health particles and the firework colours, and add their
 * own UseBossSpellGoal subclasses.
 */
public abstract class SkiesIllagerBossEntity extends SpellcasterIllager implements ISkyBoss
{
	/* Boss Variables */
	public static final EntityDataAccessor<Boolean> DUNGEON_SPAWNED = SynchedEntityData.m_135353_(SkiesIllagerBossEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * While this counter is above zero, horizontal movement is dropped, DoNothingGoal runs,
	 * teleportAround does nothing and the inherited AI step is skipped. Only the f_19317_ source
	 * gets past the damage filter.
	 */
	private static final EntityDataAccessor<Integer> INVULNERABILITY_TIME = SynchedEntityData.m_135353_(SkiesIllagerBossEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Mirrors the id of activeBossSpell so the branch of getBossSpellType that cannot see that
	 * field can still find the colour.
	 */
	private static final EntityDataAccessor<Integer> BOSS_SPELL_ID = SynchedEntityData.m_135353_(SkiesIllagerBossEntity.class, EntityDataSerializers.f_135028_);
	protected static final EntityDataAccessor<Boolean> RESPAWNED = SynchedEntityData.m_135353_(SkiesIllagerBossEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Starts at 1, and setDifficultyID caps it at 3.
	 */
	protected static final EntityDataAccessor<Byte> DIFFICULTY_ID = SynchedEntityData.m_135353_(SkiesIllagerBossEntity.class, EntityDataSerializers.f_135027_);
	/**
	 * Kept only in this instance and not saved; it is NONE after loading until a spell goal starts
	 * again.
	 */
	private BossSpellColor activeBossSpell = BossSpellColor.NONE;

	/**
	 * Built once per instance through getNewBossInfo; players are added to and removed from it in
	 * m_6457_ and m_6452_.
	 */
	private final ServerBossEvent bossInfo = this.getNewBossInfo();

	/**
	 * A null or f_121853_ value means unset, so getHome falls back to the current block position.
	 */
	protected BlockPos homePos;
	/**
	 * Counts updates while a dungeon boss is not m_21525_. It is reset after forced and idle
	 * teleports, and an idle teleport needs at least 40.
	 */
	private int teleportCooldown;

	/* Boss Spell Colors */
	private static final Vec3i RANGED_GOLEM_SPELL_COLOR = new Vec3i(155, 225, 156);
	private static final Vec3i GOLEM_SPELL_COLOR = new Vec3i(146, 244, 244);
	private static final Vec3i SPHERE_SPELL_COLOR = new Vec3i(51, 53, 94);
	private static final Vec3i ROCKS_SPELL_COLOR = new Vec3i(183, 119, 255);
	private static final Vec3i ARROW_SPELL_COLOR = new Vec3i(177, 157, 106);
	private static final Vec3i POISON_SPELL_COLOR = new Vec3i(59, 123, 49);
	private static final Vec3i HARMING_SPELL_COLOR = new Vec3i(67, 10, 9);
	private static final Vec3i WATER_SPELL_COLOR = new Vec3i(88, 123, 176);
	private static final Vec3i LAVA_SPELL_COLOR = new Vec3i(216, 118, 33);
	private static final Vec3i BLINDNESS_SPELL_COLOR = new Vec3i(31, 31, 35);
	public static final Vec3i REGEN_SPELL_COLOR = new Vec3i(255, 162, 224);

	public SkiesIllagerBossEntity(EntityType<? extends SkiesIllagerBossEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_21364_ = 30;
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// Priority 0 puts DoNothingGoal ahead of CastingSpellGoal. Because it claims MOVE, JUMP
		// and LOOK, it holds those flags the whole time the boss is invulnerable.
		this.f_21345_.m_25352_(0, new SkiesIllagerBossEntity.DoNothingGoal());
		this.f_21345_.m_25352_(1, new SkiesIllagerBossEntity.CastingSpellGoal());
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(DUNGEON_SPAWNED, false);
		this.f_19804_.m_135372_(INVULNERABILITY_TIME, 0);
		this.f_19804_.m_135372_(BOSS_SPELL_ID, 0);
		this.f_19804_.m_135372_(RESPAWNED, false);
		// Difficulty starts at 1, not 0.
		this.f_19804_.m_135372_(DIFFICULTY_ID, (byte) 1);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		SpawnGroupData spawnData = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		// Goes straight to the super setter, because this class's own m_37897_ override is empty.
		// Only SPAWN_EGG and COMMAND spawns get true.
		this.setBossCanJoinRaid(reason == MobSpawnType.SPAWN_EGG || reason == MobSpawnType.COMMAND);

		if (reason == MobSpawnType.TRIGGERED)
		{
			this.f_19853_.m_46961_(this.m_142538_(), false);
			this.f_19853_.m_46961_(this.m_142538_().m_7494_(), false);
		}

		// defaultSpawningRoutine runs only when f_46443_ is false, and it receives the spawn
		// difficulty.
		if (!this.f_19853_.f_46443_)
			this.defaultSpawningRoutine(difficultyIn);

		return spawnData;
	}

	@Override
	public ServerBossEvent getBossInfo()
	{
		return this.bossInfo;
	}

	public abstract BlockState getFloorState();

	@OnlyIn(Dist.CLIENT)
	public abstract void healthParticles();

	@Override
	public float getMaxReach()
	{
		return 3.5F;
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		this.readDefaultBossNBT(compound);
		// Only the synced id is restored from NBT. activeBossSpell stays NONE, so the two can
		// differ until setBossSpellType runs.
		this.setBossSpellID(compound.m_128451_("BossSpellId"));
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		this.writeDefaultBossNBT(compound);
		// Stores the synced id, not activeBossSpell, under the same key that m_20258_ reads.
		compound.m_128405_("BossSpellId", this.getBossSpellID());
	}

	@Override
	public void m_6478_(MoverType type, Vec3 vec)
	{
		// While invulnerable, X and Z are zeroed but Y is kept, so the boss can still fall or rise
		// without drifting sideways.
		super.m_6478_(type, this.getInvulTime() > 0 ? new Vec3(0.0D, vec.f_82480_, 0.0D) : vec);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// bossTick runs on every update on both sides, before any of the logic below.
		this.bossTick();

		if (this.f_19853_.f_46443_)
		{
			// nextDouble above 0.7 spawns health particles on about 30% of updates.
			if (this.f_19796_.nextDouble() > 0.7D)
				this.healthParticles();

			if (this.m_33736_())
			{
				// f is f_20883_ turned from degrees into radians plus a wobble of at most 0.25
				// from cos(f_19797_ × 0.6662). Its cosine and sine place the two particles 0.6
				// blocks out on opposite sides, 1.8 blocks up.
				float f = this.f_20883_ * ((float) Math.PI / 180F) + Mth.m_14089_((float) this.f_19797_ * 0.6662F) * 0.25F;
				float f1 = Mth.m_14089_(f);
				float f2 = Mth.m_14031_(f);

				// Colour components are scaled to 0–1. For example, LAVA (216, 118, 33) gives r ≈
				// 0.847, g ≈ 0.463 and b ≈ 0.129.
				double r = this.getBossSpellType().colorVec.m_123341_() / 255.0D;
				double g = this.getBossSpellType().colorVec.m_123342_() / 255.0D;
				double b = this.getBossSpellType().colorVec.m_123343_() / 255.0D;

				this.f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20185_() + (double) f1 * 0.6D, this.m_20186_() + 1.8D, this.m_20189_() + (double) f2 * 0.6D, r, g, b);
				this.f_19853_.m_7106_(ParticleTypes.f_123811_, this.m_20185_() - (double) f1 * 0.6D, this.m_20186_() + 1.8D, this.m_20189_() - (double) f2 * 0.6D, r, g, b);
			}
		}

		if (!this.f_19853_.f_46443_)
		{

			if (this.m_20069_() || this.m_20077_())
			{
				// Teleports when m_20069_ or m_20077_ is true and resets the cooldown, so the idle
				// teleport in m_8024_ has to wait another 40 counted updates.
				this.teleportAround();
				this.teleportCooldown = 0;
			}

			if (this.isDungeonSpawned() && !this.m_21525_())
			{

				if (this.getHome() != null)
					this.checkIfHome();

				if (this.m_5448_() instanceof Player)
				{
					Player player = (Player) this.m_5448_();

					// When the Player target fails m_6084_, the boss is moved back to its home
					// coordinates.
					if (!player.m_6084_())
						this.m_6021_(this.getHome().m_123341_(), this.getHome().m_123342_(), this.getHome().m_123343_());
				}

				this.teleportCooldown++;
			}

			if (this.m_5448_() != null)
			{
				// Collects players inside the bounding box grown by 4 blocks in every direction.
				List<Player> nearbyPlayers = this.f_19853_.m_45976_(Player.class, this.m_142469_().m_82400_(4.0D));

				// Because && binds tighter than ||, this teleports when a player is nearby and the
				// target is a Player, or when any target is within 5 blocks.
				if (nearbyPlayers.size() > 0 && this.m_5448_() instanceof Player || this.m_20270_(this.m_5448_()) <= 5.0D)
					this.teleportAround();
			}
		}
	}

	@Override
	public void m_6667_(DamageSource source)
	{
		super.m_6667_(source);

		// onBossDeath runs before the dungeon blocks are placed and the firework is spawned.
		this.onBossDeath(source);

		if (!this.f_19853_.f_46443_ && this.isDungeonSpawned() && this.getHome() != null)
		{
			// Places the keystone one block above home with flag 2, choosing the bright or dawn
			// variant by isEverbrightBoss, then replaces home itself with blinding_stone.
			this.f_19853_.m_7731_(this.getHome().m_7494_(), this.isEverbrightBoss() ? SkiesBlocks.bright_blinding_keystone.m_49966_() : SkiesBlocks.dawn_blinding_keystone.m_49966_(), 2);
			this.f_19853_.m_46597_(this.getHome(), SkiesBlocks.blinding_stone.m_49966_());

			// The new keystone is set to a teleport offset of (0, -9, 5), spawns no boss and needs
			// no keys.
			BlockEntity keystone = this.f_19853_.m_7702_(this.getHome().m_7494_());
			if (keystone instanceof KeystoneBlockEntity)
			{
				((KeystoneBlockEntity) keystone).setTeleportOffset(new BlockPos(0, -9, 5));
				((KeystoneBlockEntity) keystone).setSpawnsBoss(false);
				((KeystoneBlockEntity) keystone).setKeysRequired(false);
			}
		}

		// Uses the left colour as the first colour and the right colour as the last argument of
		// makeFirework, with 0 between them.
		FireworkRocketEntity firework = new FireworkRocketEntity(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), EntityUtil.makeFirework(this.getFireworkColors().getLeft(), 0, this.getFireworkColors().getRight()));
		this.f_19853_.m_7967_(firework);
	}

	public abstract Pair<DyeColor, DyeColor> getFireworkColors();

	@Override
	protected void m_8024_()
	{
		// While invulnerable the whole step is skipped, inherited AI included.
		if (this.getInvulTime() <= 0)
		{
			super.m_8024_();

			// The idle teleport needs no target, dungeon spawning and a cooldown of at least 40.
			// nextFloat × 120 < 4.6 then passes with a probability of 4.6 / 120, about 3.8% per
			// call.
			if (this.m_5448_() == null && this.isDungeonSpawned() && this.teleportCooldown >= 40 && this.f_19796_.nextFloat() * 120.0F < 4.6F)
			{
				this.teleportAround();
				this.teleportCooldown = 0;
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// Damage is refused outright if m_6673_ accepts the source, or if the boss is invulnerable
		// and the source is not f_19317_. It is also refused for f_19306_, and for an m_19360_
		// source whose m_7639_ is the boss itself.
		if (!this.m_6673_(source) && (this.getInvulTime() <= 0 || source == DamageSource.f_19317_) && source != DamageSource.f_19306_ && (!source.m_19360_() || source.m_7639_() != this))
		{
			// m_19360_ hits from a spellcaster illager or an ArtificialGolemEntity, and any
			// m_19360_ hit while m_33736_ is false, are dodged. The boss teleports and takes no
			// damage; the f_46443_ side only returns false.
			if (source.m_19360_() && (source.m_7639_() instanceof SpellcasterIllager || source.m_7639_() instanceof ArtificialGolemEntity) || source.m_19360_() && !this.m_33736_())
			{
				if (this.f_19853_.f_46443_)
					return false;

				this.teleportAround();
				return false;
			}

			else if (source.m_7640_() instanceof Player)
			{
				Player player = (Player) source.m_7640_();
				// The stack comes from the attacking player's inventory through m_36056_ and is
				// compared against debug_sword below.
				ItemStack stack = player.m_150109_().m_36056_();

				// m_19390_ sources skip both the range check and the damage cap.
				if (source.m_19390_())
					return super.m_6469_(source, amount);

				else if (stack.m_41720_() == SkiesItems.debug_sword)
					return false;

				else if ((source.m_19360_() || source.m_19387_()) && source.m_7639_() == null || !source.m_19360_() && source.m_7639_() != null && source.m_7639_().m_20270_(this) > 3.55F)
					return false;

				// The check just above refuses melee hits from more than 3.55 blocks away,
				// slightly past getMaxReach's 3.5. Accepted hits are capped; for example, with a
				// cap of 20 a hit of 35 becomes 20.
				return super.m_6469_(source, Math.min(this.getDamageCap(), amount));
			}

			// Sources not caused by a player are passed on uncapped.
			return super.m_6469_(source, amount);
		}
		else
			return false;
	}

	public void teleportAround()
	{
		// Does nothing on the f_46443_ side, while m_33736_ is true or while invulnerable.
		if (!this.f_19853_.f_46443_ && !this.m_33736_() && this.getInvulTime() <= 0)
		{
			double prevX = this.m_20185_();
			double prevY = this.m_20186_();
			double prevZ = this.m_20189_();

			// Dungeon bosses pick points around their home; others pick points around where they
			// stand.
			double teleportStartX = this.isDungeonSpawned() ? this.getHome().m_123341_() : this.m_20185_();
			double teleportStartY = this.isDungeonSpawned() ? this.getHome().m_123342_() : this.m_20186_();
			double teleportStartZ = this.isDungeonSpawned() ? this.getHome().m_123343_() : this.m_20189_();

			// Up to 24 tries. X and Z move by up to ±7.5 blocks, and Y moves by a whole number
			// from −8 to +7, clamped between 0 and m_151558_ − 1. For example, home Y 64 with
			// nextInt 3 gives 59.
			for (int i = 0; i < 24; ++i)
			{
				double teleportEndX = teleportStartX + (this.m_21187_().nextDouble() - 0.5D) * 15.0D;
				double teleportEndY = Mth.m_14008_(teleportStartY + (double) (this.m_21187_().nextInt(16) - 8), 0.0D, (double) (this.f_19853_.m_151558_() - 1));
				double teleportEndZ = teleportStartZ + (this.m_21187_().nextDouble() - 0.5D) * 15.0D;

				if (this.m_20202_() != null)
					this.m_8127_();

				// The Y value is floored before the check. Dungeon bosses use
				// attemptDungeonTeleport; others use m_20984_ with true.
				boolean canTeleport = this.isDungeonSpawned() ? this.attemptDungeonTeleport(teleportEndX, Math.floor(teleportEndY), teleportEndZ) : this.m_20984_(teleportEndX, Math.floor(teleportEndY), teleportEndZ, true);

				if (canTeleport)
				{
					// One sound plays at the old position and one at the new, and the first
					// success ends the loop.
					this.f_19853_.m_6263_((Player) null, prevX, prevY, prevZ, SoundEvents.f_11757_, SoundSource.HOSTILE, 1.0F, 1.0F);
					this.m_5496_(SoundEvents.f_11757_, 1.0F, 1.0F);
					this.m_21373_();
					this.f_19864_ = true;
					break;
				}
			}
		}

		// Set even when no try succeeded or the guard skipped the block.
		this.f_19864_ = true;
	}

	/**
	 * Returns true only after the boss is placed on a floor found by walking down from the
	 * requested point. It also sends the new position to dungeon players and draws a particle
	 * trail.
	 */
	public boolean attemptDungeonTeleport(double endX, double endY, double endZ)
	{
		double prevX = this.m_20185_();
		double prevY = this.m_20186_();
		double prevZ = this.m_20189_();

		double teleportEndY = endY;

		boolean teleported = false;
		// The doubles are converted to a block position, and endX and endZ are kept as given for
		// the final placement.
		BlockPos checkingPos = new BlockPos(endX, endY, endZ);
		Level level = this.f_19853_;

		if (level.m_46805_(checkingPos))
		{
			boolean foundGround = false;

			// walk down until a teleportable floor with free space above it is found
			while (!foundGround && checkingPos.m_123342_() > 0)
			{
				BlockPos lowerPos = checkingPos.m_7495_();
				BlockState lowerState = level.m_8055_(lowerPos);

				AABB entityBounds = new AABB(checkingPos).m_82377_(0.5D, 0.0D, 0.5D);

				// The block below must be in ILLAGER_TELEPORTABLE and have no player within 6
				// blocks per m_45924_. Its material must pass m_76334_, and the one-block-tall box
				// widened by 0.5 on X and Z must pass m_45772_ and fail m_46855_.
				if (SkiesBlockTags.ILLAGER_TELEPORTABLE.m_8110_(lowerState.m_60734_()) && this.f_19853_.m_45924_(lowerPos.m_123341_(), lowerPos.m_123342_(), lowerPos.m_123343_(), 6.0D, true) == null && lowerState.m_60767_().m_76334_() && this.f_19853_.m_45772_(entityBounds) && !level.m_46855_(entityBounds))
				{
					foundGround = true;
				}
				else
				{
					// teleportEndY follows checkingPos down one block at a time. If the walk
					// reaches Y 0 without a floor, the attempt fails.
					teleportEndY -= 1.0D;
					checkingPos = lowerPos;
				}
			}

			if (foundGround)
			{
				// The boss stands one block above the found floor. For example, starting at Y 70
				// with a valid floor at 64 puts it at Y 65.
				BlockPos teleportationPos = new BlockPos(endX, teleportEndY, endZ);
				this.m_6021_(teleportationPos.m_123341_(), teleportationPos.m_123342_(), teleportationPos.m_123343_());
				teleported = true;

				if (teleported)
				{
					// Every ServerPlayer in the dungeon area gets the boss id and the new block
					// position.
					this.getPlayersInDungeonArea().forEach(player ->
					{
						if (player instanceof ServerPlayer)
							PacketHandler.sendToClient(new IllagerTeleportPacket(this.m_142049_(), teleportationPos), (ServerPlayer) player);
					});
				}

				this.f_19864_ = true;
			}
		}

		if (!teleported)
		{
			// On failure the old coordinates are applied again and false is returned, so
			// teleportAround moves on to its next random point.
			this.m_6021_(prevX, prevY, prevZ);
			return false;
		}

		// 128 portal-style particles are spread along the line from the old position to the new
		// one. progress runs from 0 at j = 0 to 1 at j = 127, with jitter scaled by the boss's
		// width and height.
		for (int j = 0; j < 128; ++j)
		{
			double progress = (double) j / 127.0D;
			float speedX = (this.f_19796_.nextFloat() - 0.5F) * 0.2F;
			float speedY = (this.f_19796_.nextFloat() - 0.5F) * 0.2F;
			float speedZ = (this.f_19796_.nextFloat() - 0.5F) * 0.2F;
			double particleX = prevX + (this.m_20185_() - prevX) * progress + (this.f_19796_.nextDouble() - 0.5D) * (double) this.m_20205_() * 2.0D;
			double particleY = prevY + (this.m_20186_() - prevY) * progress + this.f_19796_.nextDouble() * (double) this.m_20206_();
			double particleZ = prevZ + (this.m_20189_() - prevZ) * progress + (this.f_19796_.nextDouble() - 0.5D) * (double) this.m_20205_() * 2.0D;
			level.m_7106_(ParticleTypes.f_123796_, particleX, particleY, particleZ, (double) speedX, (double) speedY, (double) speedZ);
		}

		if (this instanceof PathfinderMob)
			((PathfinderMob) this).m_21573_().m_26573_();

		return true;
	}

	@Override
	public boolean m_7307_(Entity entityIn)
	{
		if (entityIn == null)
			return false;

		// Summons count as allies exactly when their owner or caster does, through a recursive
		// call.
		if (entityIn instanceof Vex)
			return this.m_7307_(((Vex) entityIn).m_34026_());

		if (entityIn instanceof DecayingSpikeEntity)
			return this.m_7307_(((DecayingSpikeEntity) entityIn).getCaster());

		if (entityIn instanceof ArtificialGolemEntity)
			return this.m_7307_(((ArtificialGolemEntity) entityIn).getCaster());

		// For living entities of type f_21643_, alliance holds only when neither side has a team
		// from m_5647_.
		if (entityIn instanceof LivingEntity && ((LivingEntity) entityIn).m_6336_() == MobType.f_21643_)
			return this.m_5647_() == null && entityIn.m_5647_() == null;

		// Falls back to the inherited check, and the boss always counts itself as allied.
		return super.m_7307_(entityIn) || entityIn == this;
	}

	public void checkIfHome()
	{
		// At 17 or more blocks from home, the boss snaps back, plays a sound and replaces the
		// block below home with getFloorState, so it always has a floor.
		int distance = 17;

		if (EntityUtil.getDistanceToPos(this.m_142538_(), this.getHome()) >= distance)
		{
			this.m_6021_(this.getHome().m_123341_(), this.getHome().m_123342_(), this.getHome().m_123343_());
			this.m_5496_(SoundEvents.f_12052_, 1.0F, 1.0F);
			this.m_21373_();
			this.f_19853_.m_46597_(this.getHome().m_7495_(), this.getFloorState());
		}
	}

	public void setBossSpellType(BossSpellColor spellType)
	{
		// Keeps the local field and the synced id in step; the spell goals go through here.
		this.activeBossSpell = spellType;
		this.setBossSpellID(spellType.id);
	}

	protected BossSpellColor getBossSpellType()
	{
		// The branch where f_46443_ is false reads the local field; the other decodes the synced
		// id, so unknown ids show as NONE.
		return !this.f_19853_.f_46443_ ? this.activeBossSpell : BossSpellColor.getFromId(this.f_19804_.m_135370_(BOSS_SPELL_ID));
	}

	/**
	 * Left empty so inherited calls cannot change the raid flag; setBossCanJoinRaid is the only
	 * path to the super setter.
	 */
	@Override
	public void m_37897_(boolean canJoinIn)
	{
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		// Always returns false for any distance or source.
		return false;
	}

	public void m_7895_(int wave, boolean unused)
	{
	}

	public void setBossCanJoinRaid(boolean canJoinIn)
	{
		super.m_37897_(canJoinIn);
	}

	public boolean m_8023_()
	{
		// Always true, whatever the state.
		return true;
	}

	public boolean secondPhaseHealth()
	{
		// True at exactly half health or lower; for example, 75 out of 150 counts.
		return this.m_21223_() <= this.m_21233_() / 2.0F;
	}

	@Override
	public int getExtraPlayers()
	{
		// Counts dungeon players beyond the first, never negative: 3 players give 2, and 0 players
		// give 0.
		return Math.max(0, this.getPlayersInDungeonArea().size() - 1);
	}

	@Override
	public void m_6593_(Component name)
	{
		super.m_6593_(name);
		// The boss bar shows a plain copy of the display name with the difficulty decoration
		// appended, so it updates on each rename.
		this.getBossInfo().m_6456_(this.m_5446_().m_6879_().m_7220_(ISkyBoss.getDifficultyDecoration(this.getDifficultyID())));
	}

	@Override
	public BlockPos getHome()
	{
		// homePos equal to BlockPos.f_121853_ is treated the same as null.
		if (this.homePos != null && !this.homePos.equals(BlockPos.f_121853_))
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
	public void setHome(BlockPos pos)
	{
		this.homePos = pos;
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

	public int getBossSpellID()
	{
		return this.f_19804_.m_135370_(BOSS_SPELL_ID);
	}

	public void setBossSpellID(int id)
	{
		this.f_19804_.m_135381_(BOSS_SPELL_ID, id);
	}

	@Override
	public byte getDifficultyID()
	{
		return this.f_19804_.m_135370_(DIFFICULTY_ID);
	}

	@Override
	public void setDifficultyID(byte id)
	{
		// Values above 3 are stored as 3, for example 5 becomes 3; lower values, negatives
		// included, are stored unchanged.
		this.f_19804_.m_135381_(DIFFICULTY_ID, (byte) Math.min(3, id));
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
	public void m_6457_(ServerPlayer player)
	{
		// The boss type packet goes out before the inherited handling and before the player is
		// added to the boss bar.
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

	public boolean isAwayFromPlayers()
	{
		Player player = this.f_19853_.m_45924_(this.m_142538_().m_123341_(), this.m_142538_().m_123342_(), this.m_142538_().m_123343_(), 5.0D, true);
		// Because of the final || player == null, the result is true exactly when m_45924_ finds
		// no player within 5 blocks; the target distance does not change it.
		return this.m_5448_() != null && this.m_20270_(this.m_5448_()) >= 5.0D && player == null || player == null;
	}

	@Override
	public boolean m_33067_()
	{
		// Dungeon bosses always return false here, whatever the inherited result.
		return super.m_33067_() && !this.isDungeonSpawned();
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
			// Claims movement, jumping and looking, so lower-priority goals that need those flags
			// cannot start.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		public boolean m_8036_()
		{
			// Starts only while invulnerable. With no continue override of its own, how long it
			// runs follows the inherited Goal rules.
			return SkiesIllagerBossEntity.this.getInvulTime() > 0;
		}
	}

	class CastingSpellGoal extends SpellcasterIllager.SpellcasterCastingSpellGoal
	{
		private SkiesIllagerBossEntity boss = SkiesIllagerBossEntity.this;

		private CastingSpellGoal()
		{
			super(SkiesIllagerBossEntity.this);
		}

		@Override
		public void m_8056_()
		{
			// After the inherited start, the boss may switch targets. It only switches when the
			// dungeon holds more than one player, and never to its current target or to a player
			// for whom m_7500_ or m_5833_ is true. Each candidate gets a coin flip, and the first
			// one that wins becomes the target.
			super.m_8056_();

			// occasionally switch the target to another player in the dungeon
			List<Player> playersInDungeon = this.boss.getPlayersInDungeonArea();
			for (Player player : playersInDungeon)
			{
				if (player != this.boss.m_5448_() && SkiesIllagerBossEntity.this.f_19796_.nextBoolean() && playersInDungeon.size() > 1 && !player.m_7500_() && !player.m_5833_())
				{
					this.boss.m_6710_(player);
					break;
				}
			}
		}

		public void m_8037_()
		{
			// Keeps facing the target, using the boss's own m_8085_ and m_8132_ values.
			if (this.boss.m_5448_() != null)
				this.boss.m_21563_().m_24960_(this.boss.m_5448_(), (float) this.boss.m_8085_(), (float) this.boss.m_8132_());
		}

		public boolean m_183429_()
		{
			return true;
		}
	}

	public abstract class UseBossSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal
	{
		protected UseBossSpellGoal()
		{
			super(SkiesIllagerBossEntity.this);
		}

		protected abstract BossSpellColor getSpellColor();

		@Override
		public void m_8056_()
		{
			super.m_8056_();
			// Records this goal's colour after the inherited start, so the casting particles match
			// the spell.
			SkiesIllagerBossEntity.this.setBossSpellType(this.getSpellColor());
		}

		public boolean m_183429_()
		{
			return true;
		}

		protected SpellcasterIllager.IllagerSpell m_7269_()
		{
			// Every boss spell reports FANGS as its inherited spell type; the colour comes from
			// getSpellColor instead.
			return SpellcasterIllager.IllagerSpell.FANGS;
		}
	}

	public enum BossSpellColor implements IExtensibleEnum
	{
		NONE(0, Vec3i.f_123288_),
		REGENERATION(1, SkiesIllagerBossEntity.REGEN_SPELL_COLOR),
		SUMMON_GOLEM(2, SkiesIllagerBossEntity.GOLEM_SPELL_COLOR),
		SUMMON_RANGED_GOLEM(3, SkiesIllagerBossEntity.RANGED_GOLEM_SPELL_COLOR),
		SPHERE(4, SkiesIllagerBossEntity.SPHERE_SPELL_COLOR),
		ROCKS(5, SkiesIllagerBossEntity.ROCKS_SPELL_COLOR),
		ARROW_BUNDLE(6, SkiesIllagerBossEntity.ARROW_SPELL_COLOR),
		POISON_CLOUD(7, SkiesIllagerBossEntity.POISON_SPELL_COLOR),
		HARMING_CLOUD(8, SkiesIllagerBossEntity.HARMING_SPELL_COLOR),
		WATER(9, SkiesIllagerBossEntity.WATER_SPELL_COLOR),
		LAVA(10, SkiesIllagerBossEntity.LAVA_SPELL_COLOR),
		BLINDNESS(11, SkiesIllagerBossEntity.BLINDNESS_SPELL_COLOR);

		public final Vec3i colorVec;
		/**
		 * Ids should be unique, because getFromId returns the first constant that matches.
		 */
		public final int id;

		BossSpellColor(int id, Vec3i colorVec)
		{
			this.colorVec = colorVec;
			this.id = id;
		}

		public static BossSpellColor getFromId(int idIn)
		{
			for (BossSpellColor bossTypes : values())
			{
				if (idIn == bossTypes.id)
					return bossTypes;
			}

			// Any id that matches no constant becomes NONE.
			return NONE;
		}

		public static BossSpellColor create(String enumName, int id, Vec3i colorVec)
		{
			// Always throws, so calling it at runtime fails with IllegalStateException.
			throw new IllegalStateException("Enum not extended");
		}
	}
}
