/*
 * Shared boss behaviour. An implementing class supplies its Monster through getBoss and stores the
 * state: home, invulnerability countdown, difficulty ID, spawn flags and boss bar. The defaults
 * build target predicates and find players in a box around home. They also set up the boss at
 * spawn, tick the bar and countdown, save and load the state as NBT, and hand out per-player loot
 * on death. A byte difficulty ID maps to BossLevel, which holds weighted loot-bag rarities and a
 * trophy tier.
 */
package com.zalrovia.blue_skies.entities.util.interfaces;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.blocks.misc.TrophyBlock.Tier;
import com.zalrovia.blue_skies.entities.BossItemEntity;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.items.LootBagItem;
import com.zalrovia.blue_skies.items.util.IRarityItem;
import com.zalrovia.blue_skies.items.util.IRarityItem.SkiesRarity;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.registries.SkiesStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.AABB;

public interface ISkyBoss extends ISkyBossMob
{
	/**
	 * Matches any Mob that implements ISkyBoss.
	 */
	public static final Predicate<Mob> IS_BOSS = (entity) -> entity instanceof ISkyBoss;

	default Predicate<LivingEntity> canAttackPredicate()
	{
		return (entity) ->
		{
			if (entity != this.getBoss())
			{
				// && binds before ||, so this rejects players failing f_20406_, and also every
				// SupporterPetEntity.
				if (entity instanceof Player && !EntitySelector.f_20406_.test(entity) || entity instanceof SupporterPetEntity)
				{
					return false;
				}
				// Every remaining condition must hold. One of them is that the entity's f_19802_
				// counter is zero or below.
				return !entity.m_20147_() && !this.getBoss().m_7307_(entity) && entity.m_6084_() && entity.f_19802_ <= 0 && EntitySelector.f_20408_.test(entity);

			}
			return false;
		};
	}

	default Predicate<LivingEntity> canSeeAndAttackPredicate()
	{
		// The visibility check runs first and short-circuits. A new canAttackPredicate is built on
		// each test.
		return (entity) -> this.getBoss().m_21574_().m_148306_(entity) && this.canAttackPredicate().test(entity);
	}

	public Monster getBoss();

	public SkiesDungeonType getBossType();

	public int getProgression();

	public boolean isEverbrightBoss();

	public float getHealAmount();

	public double getBossHealth();

	public boolean isBossRespawned();

	public default float getMaxReach()
	{
		return -1;
	}

	public default int getDamageCap()
	{
		return 20;
	}

	/**
	 * HARD gives 2 and NORMAL gives 1. Every other difficulty gives 0, which lines up with the
	 * BRONZE, SILVER and GOLD ids.
	 */
	public default byte getDefaultDifficultyID(Difficulty difficulty)
	{
		return (byte) (difficulty == Difficulty.HARD ? 2 : difficulty == Difficulty.NORMAL ? 1 : 0);
	}

	public byte getDifficultyID();

	public default BossLevel getBossDifficulty()
	{
		// An ID that matches no BossLevel resolves to BRONZE.
		return BossLevel.getFromId(this.getDifficultyID());
	}

	public default BlockPos bossSpawnOffset()
	{
		return BlockPos.f_121853_;
	}

	public static Component getDifficultyDecoration(byte diffID)
	{
		// SILVER, GOLD and PLATINUM each get their own colour. BRONZE and any unknown ID share the
		// last one.
		int color = diffID == BossLevel.SILVER.getId() ? 11974326 : diffID == BossLevel.GOLD.getId() ? 14463509 : diffID == BossLevel.PLATINUM.getId() ? 10336465 : 13467442;
		return new TextComponent(" \u2b50").m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(color)));
	}

	public LootBagItem getLootBag();

	@Nullable
	public default TrophyBlock getTrophy()
	{
		return null;
	}

	public BlockPos getHome();

	public BossEvent.BossBarColor getBossBarColor();

	public boolean isDungeonSpawned();

	public default BossItemEntity dropLootBag(Player player)
	{
		Monster entity = this.getBoss();
		ItemStack stack = new ItemStack(this.getLootBag());
		// Rarity is rolled on each call, so each player gets an independent roll.
		IRarityItem.SkiesRarity rarity = this.getBossDifficulty().getBagRarity(entity.f_19853_.f_46441_);
		// The loot table path is "loot_bags/", then the entity type's registry path, then "/" and
		// the rarity.
		this.getLootBag().setLootTable(stack, BlueSkies.locate("loot_bags/" + entity.m_6095_().getRegistryName().m_135815_() + "/" + rarity));
		this.getLootBag().setRarityTag(stack, rarity);

		// No item is spawned, and null is returned, when the stack is empty or the level's
		// f_46443_ flag is set.
		if (stack.m_41619_())
			return null;
		else if (entity.f_19853_.f_46443_)
			return null;
		else
		{
			BossItemEntity itementity = new BossItemEntity(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), stack);
			// The drop is tied to this player's id, so each player in onBossDeath gets their own
			// bag.
			itementity.setVisiblePlayerId(player.m_142081_());
			itementity.m_32060_();
			entity.f_19853_.m_7967_(itementity);

			return itementity;
		}
	}

	public default BossItemEntity dropTrophy(Player player)
	{
		if (this.getTrophy() == null)
			return null;
		else
		{
			Monster entity = this.getBoss();
			// The trophy tier follows the boss level. For example, PLATINUM difficulty yields
			// Tier.PLATINUM.
			ItemStack stack = BossLevel.getTier(this.getBossDifficulty()).getItem(this.getTrophy());

			if (stack.m_41619_())
				return null;
			else if (entity.f_19853_.f_46443_)
				return null;
			else
			{
				BossItemEntity itementity = new BossItemEntity(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), stack);
				itementity.setVisiblePlayerId(player.m_142081_());
				itementity.m_32060_();
				entity.f_19853_.m_7967_(itementity);

				return itementity;
			}
		}
	}

	public default List<Player> getAllPlayersInDungeonArea()
	{
		// Radius 15; passing true selects the alternate selector on the home-box branch.
		return this.getPlayersInDungeonArea(15, true);
	}

	public default List<Player> getPlayersInDungeonArea()
	{
		return this.getPlayersInDungeonArea(15, false);
	}

	public default List<Player> getPlayersInDungeonArea(double distance, boolean creative)
	{
		if (this.getBoss().f_19853_.f_46443_)
		{
			// On this branch the box is the boss's bounding box grown by distance. It always uses
			// f_20406_, whatever the creative flag says.
			return this.getBoss().f_19853_.m_6443_(Player.class, this.getBoss().m_142469_().m_82400_(distance), EntitySelector.f_20406_);
		}
		else if (!this.getBoss().f_19853_.f_46443_ && this.getHome() != null && this.getHome() != BlockPos.f_121853_)
		{
			// With home (100,64,200) and distance 15, the box spans x 85–115, y 63–74 and z
			// 185–215.
			return this.getBoss().f_19853_.m_6443_(Player.class, new AABB(this.getHome().m_123341_() - distance, this.getHome().m_123342_() - 1, this.getHome().m_123343_() - distance, this.getHome().m_123341_() + distance, this.getHome().m_123342_() + 10, this.getHome().m_123343_() + distance), creative ? EntitySelector.f_20403_.and(EntitySelector.f_20408_) : EntitySelector.f_20406_);
		}
		else
		{
			// This returns an immutable empty list, so callers must not add to the result.
			return ImmutableList.of();
		}
	}

	public default List<Cow> getCowsInDungeonArea(double distance)
	{
		if (this.getBoss().f_19853_.f_46443_)
		{
			// This branch returns an empty mutable list. The other branch needs a non-null home.
			return Lists.newArrayList();
		}
		else
		{
			return this.getBoss().f_19853_.m_45976_(Cow.class, new AABB(this.getHome().m_123341_() - distance, this.getHome().m_123342_() - 1, this.getHome().m_123343_() - distance, this.getHome().m_123341_() + distance, this.getHome().m_123342_() + 10, this.getHome().m_123343_() + distance));
		}
	}

	public default void randomizeAttackTarget(boolean extraChance)
	{
		List<Player> playersInDungeon = this.getPlayersInDungeonArea();
		playersInDungeon.forEach((players) ->
		{
			// Nothing happens unless extraChance is set and more than one player is present. Each
			// player that qualifies becomes the target in turn, so the last one in list order
			// wins.
			if (extraChance && players != this.getBoss().m_5448_() && playersInDungeon.size() > 1 && !players.m_7500_() && !players.m_5833_())
			{
				this.getBoss().m_6710_(players);
			}
		});
	}

	public default ServerBossEvent getNewBossInfo()
	{
		// The bar title is the boss name followed by the difficulty star.
		return (ServerBossEvent) new ServerBossEvent(this.getBoss().m_5446_().m_6879_().m_7220_(getDifficultyDecoration(this.getDifficultyID())), this.getBossBarColor(), BossEvent.BossBarOverlay.PROGRESS).m_7003_(false).m_7005_(true);
	}

	public default void spawnParticles(ParticleOptions particleType)
	{
		// Particles are spawned only when f_46443_ is set.
		if (!this.getBoss().f_19853_.f_46443_)
		{
			return;
		}

		double dx = this.getBoss().f_19853_.f_46441_.nextGaussian() * 0.02D;
		double dy = this.getBoss().f_19853_.f_46441_.nextGaussian() * 0.02D;
		double dz = this.getBoss().f_19853_.f_46441_.nextGaussian() * 0.02D;

		// X and Z land within plus or minus the width of the boss, and Y within its height. For
		// example, with width 1 and nextFloat 0.75, the offset is 0.75*1*2-1 = 0.5.
		this.getBoss().f_19853_.m_7106_(particleType, this.getBoss().m_20185_() + this.getBoss().f_19853_.f_46441_.nextFloat() * this.getBoss().m_20205_() * 2.0F - this.getBoss().m_20205_(), this.getBoss().m_20186_() + this.getBoss().f_19853_.f_46441_.nextFloat() * this.getBoss().m_20206_(), this.getBoss().m_20189_() + this.getBoss().f_19853_.f_46441_.nextFloat() * this.getBoss().m_20205_() * 2.0F - this.getBoss().m_20205_(), dx, dy, dz);
	}

	public ServerBossEvent getBossInfo();

	public default void bossTick()
	{
		// Bar progress is the ratio m_21223_/m_21233_. For example, 50 of 200 gives 0.25.
		this.getBossInfo().m_142711_(this.getBoss().m_21223_() / this.getBoss().m_21233_());

		if (this.getInvulTime() > 0)
		{
			int j1 = this.getInvulTime() - 1;
			this.setInvulTime(j1);

			// The sound plays only on the tick where the counter drops to zero. For example, a
			// counter of 1 becomes 0, the sound plays, and invulnerableTick still runs that tick.
			if (j1 <= 0)
			{
				this.getBoss().f_19853_.m_6263_(null, this.getBoss().m_20185_(), this.getBoss().m_20186_(), this.getBoss().m_20189_(), SkiesSounds.ENTITY_BOSS_SPAWNED, SoundSource.HOSTILE, 2.0F, 1.0F);
			}

			this.invulnerableTick();
		}
	}

	public default void invulnerableTick()
	{
		// Do whatever we want here
	}

	public default void readDefaultBossNBT(CompoundTag compound)
	{
		this.setDungeonSpawned(compound.m_128471_("DungeonSpawned"));
		this.setInvulTime(compound.m_128451_("Invul"));
		this.setBossRespawned(compound.m_128471_("BossRespawned"));
		this.setDifficultyID(compound.m_128445_("DifficultyID"));
		// The bar title is rebuilt from the stored DifficultyID, so a loaded boss shows its saved
		// star colour.
		this.getBossInfo().m_6456_(this.getBoss().m_5446_().m_6879_().m_7220_(getDifficultyDecoration(compound.m_128445_("DifficultyID"))));
		// HomeX/HomeY/HomeZ are read first. BossHomePos is read after them, so it wins when both
		// are present.
		if (compound.m_128441_("HomeX") && compound.m_128441_("HomeY") && compound.m_128441_("HomeZ"))
		{
			this.setHome(new BlockPos(compound.m_128459_("HomeX"), compound.m_128459_("HomeY"), compound.m_128459_("HomeZ")));
		}
		if (compound.m_128441_("BossHomePos"))
		{
			this.setHome(NbtUtils.m_129239_(compound.m_128469_("BossHomePos")));
		}
	}

	public default void writeDefaultBossNBT(CompoundTag compound)
	{
		compound.m_128405_("Invul", this.getInvulTime());
		compound.m_128379_("DungeonSpawned", this.isDungeonSpawned());
		compound.m_128379_("BossRespawned", this.isBossRespawned());
		compound.m_128344_("DifficultyID", this.getDifficultyID());
		// Only BossHomePos is written, and only when home is non-null. The HomeX keys are never
		// written.
		if (this.getHome() != null)
		{
			compound.m_128365_("BossHomePos", NbtUtils.m_129224_(this.getHome()));
		}
	}

	public default void defaultSpawningRoutine(DifficultyInstance difficultyIn)
	{
		// The respawn flag adds one level. For example, HARD gives 2 + 1 = 3, which is PLATINUM,
		// while NORMAL without a respawn stays at 1.
		byte diffId = (byte) (this.getDefaultDifficultyID(difficultyIn.m_19048_()) + (this.isBossRespawned() ? 1 : 0));
		this.setDifficultyID(diffId);
		this.getBossInfo().m_6456_(this.getBoss().m_5446_().m_6879_().m_7220_(getDifficultyDecoration(diffId)));
		// A spawn position is adopted as home only when none is set or home equals f_121853_, so a
		// loaded or preset home is kept.
		if (this.getHome() == null || (this.getHome() != null && this.getHome().equals(BlockPos.f_121853_)))
		{
			this.setHome(this.getBoss().m_142538_());
		}
		// The f_22276_ attribute is set to getBossHealth before m_21153_ copies m_21233_, so this
		// order must hold.
		this.getBoss().m_21051_(Attributes.f_22276_).m_22100_(this.getBossHealth());
		this.getBoss().m_21153_(this.getBoss().m_21233_());
		BlueSkies.LOGGER.info("Spawned a(n) " + this.getBoss().m_5446_().getString() + " scaled to " + (getExtraPlayers() + 1) + " player(s). The difficulty ID is " + BossLevel.getFromId(diffId) + ". The position is " + this.getBoss().m_142538_());
	}

	public default void onBossDeath(DamageSource source)
	{
		// The player list is queried again for the loop. Each player gets separate drops, an
		// advancement trigger when m_7639_ is a Player, and stats.
		if (!this.getAllPlayersInDungeonArea().isEmpty())
		{
			this.getAllPlayersInDungeonArea().forEach((players) ->
			{
				if (this.getBoss().f_19853_.m_46469_().m_46207_(GameRules.f_46135_))
				{
					this.dropLootBag(players);
					this.dropTrophy(players);
				}
				if (source.m_7639_() instanceof Player && players instanceof ServerPlayer)
				{
					CriteriaTriggers.f_10568_.m_48104_((ServerPlayer) players, this.getBoss(), source);
				}
				if (!players.m_7500_() && !players.m_5833_())
				{
					// A respawned boss still counts toward BOSSES_DEFEATED, but not toward
					// DUNGEONS_CONQUERED.
					if (!this.isBossRespawned())
					{
						players.m_36220_(SkiesStats.DUNGEONS_CONQUERED);
					}
					players.m_36220_(SkiesStats.BOSSES_DEFEATED);
				}
			});
		}
	}

	public default boolean isSecondPhase()
	{
		// True at or below half. For example, with a maximum of 200, a value of 100 counts.
		return this.getBoss().m_21223_() <= this.getBoss().m_21233_() / 2;
	}

	public default boolean hasAttackTarget()
	{
		return this.getBoss().m_5448_() != null;
	}

	public default int getExtraPlayers()
	{
		// One player or none gives 0, and three players give 2.
		return Math.max(0, this.getPlayersInDungeonArea().size() - 1);
	}

	public default boolean isBossInvul()
	{
		return this.getInvulTime() > 0;
	}

	public void setHome(BlockPos home);

	public void setDungeonSpawned(boolean spawned);

	public void setBossRespawned(boolean respawned);

	public int getInvulTime();

	public void setInvulTime(int invulTime);

	public void setDifficultyID(byte difficultyID);

	/**
	 * The int is passed by value, so callers must store the result. Values of zero or below come
	 * back unchanged.
	 */
	public default int lowerCooldown(int cooldown)
	{
		if (cooldown > 0)
		{
			--cooldown;
		}
		return cooldown;
	}

	public static enum BossLevel
	{
		/**
		 * The arguments are the id, then the common, uncommon and rare weights. Each constant's
		 * weights sum to 100. For example, GOLD is 50% common and 20% rare, while PLATINUM is 60%
		 * uncommon and 40% rare.
		 */
		BRONZE(0, 70, 25, 5), SILVER(1, 60, 30, 10), GOLD(2, 50, 30, 20), PLATINUM(3, 0, 60, 40);

		private final int id;
		private final List<IRarityItem.WeightedSkiesRarity> weights = new ArrayList<>();

		private BossLevel(int id, int commonBagChance, int uncommonBagChance, int rareBagChance)
		{
			this.id = id;

			// Zero weights are left out, so PLATINUM can never roll COMMON.
			if (commonBagChance > 0)
				this.weights.add(new IRarityItem.WeightedSkiesRarity(commonBagChance, SkiesRarity.COMMON));

			if (uncommonBagChance > 0)
				this.weights.add(new IRarityItem.WeightedSkiesRarity(uncommonBagChance, SkiesRarity.UNCOMMON));

			if (rareBagChance > 0)
				this.weights.add(new IRarityItem.WeightedSkiesRarity(rareBagChance, SkiesRarity.RARE));
		}


		public SkiesRarity getBagRarity(Random rand)
		{
			// Every constant has at least one positive weight, so get() finds a value.
			return WeightedRandomList.m_146328_(this.weights).m_146335_(rand).get().getRarity();
		}

		public static BossLevel getFromId(int id)
		{
			// A linear scan over all constants. An unmatched id, such as 4 or -1, falls through to
			// BRONZE.
			for (BossLevel type : BossLevel.values())
			{
				if (id == type.id)
				{
					return type;
				}
			}
			return BRONZE;
		}

		public int getId()
		{
			return this.id;
		}

		public static Tier getTier(BossLevel level)
		{
			switch (level)
			{
			// BRONZE reaches the default branch and maps to Tier.BRONZE.
			default:
				return Tier.BRONZE;
			case SILVER:
				return Tier.SILVER;
			case GOLD:
				return Tier.GOLD;
			case PLATINUM:
				return Tier.PLATINUM;
			}
		}
	}
}
