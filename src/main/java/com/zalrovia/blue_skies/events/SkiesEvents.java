/*
 * Static Forge event handlers that change how the mod's mobs, bosses, villagers, dungeons and
 * items behave. Each handler reads only its own event and calls helpers such as EntityUtil,
 * SkiesPlayer and the registries, so the handlers share no state. Three handlers take
 * LivingDamageEvent and run in priority order. nerfReachAttacks runs at HIGHEST and sees the raw
 * amount, onLivingHurt runs at the default priority and scales damage dealt inside the sky
 * dimensions, and capBossDamage runs at LOWEST, so it caps the amount that is left and then checks
 * for special boss kills.
 */
package com.zalrovia.blue_skies.events;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.blocks.construction.TroughBlock;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.entities.ai.NightwatcherRobGoal;
import com.zalrovia.blue_skies.entities.ai.ShovelSnowGoal;
import com.zalrovia.blue_skies.entities.ai.VillagerWanderAtWorkGoal;
import com.zalrovia.blue_skies.entities.hostile.ArmoredFrostSpiritEntity;
import com.zalrovia.blue_skies.entities.hostile.StoneletEntity;
import com.zalrovia.blue_skies.entities.hostile.VenomSpiderEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.AlchemistEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.entities.util.SkiesEntityHooks;
import com.zalrovia.blue_skies.entities.util.base.SkiesIllagerBossEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.entities.villager.SkiesVillagerTrades;
import com.zalrovia.blue_skies.items.util.FurnaceFuels;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesPoiTypes;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.registries.SkiesTriggers;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Has no fields; every member is a static handler, so handler order depends only on event
 * priorities.
 */
public class SkiesEvents
{
	/**
	 * Adds goals each time a Villager joins a world, so the same villager gets new goal instances
	 * on every join.
	 */
	@SubscribeEvent
	public static void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		// adds the blue skies goals to villagers
		if (event.getEntity() instanceof Villager)
		{
			Villager villager = (Villager) event.getEntity();
			// The snow, rob and avoid goals are all added with the integer 1, and the wander goal
			// below with 5.
			villager.f_21345_.m_25352_(1, new ShovelSnowGoal(villager, 0.5D));
			villager.f_21345_.m_25352_(1, new NightwatcherRobGoal(villager, 0.4D));

			villager.f_21345_.m_25352_(5, new VillagerWanderAtWorkGoal(villager, 0.6D));

			// avoid these mobs
			villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, SummonerEntity.class, 8.0F, 0.6D, 0.6D));
			villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, AlchemistEntity.class, 8.0F, 0.6D, 0.6D));
			villager.f_21345_.m_25352_(1, new AvoidEntityGoal<>(villager, ArmoredFrostSpiritEntity.class, 8.0F, 0.6D, 0.6D));
		}
	}

	/**
	 * Runs for every living entity update and handles the player tick, deadly venom damage and
	 * trough feeding in that order.
	 */
	@SubscribeEvent
	public static void onEntityUpdate(LivingEvent.LivingUpdateEvent event)
	{
		// The lambda runs only when SkiesPlayer.ifPresent finds skies data for the player.
		if (event.getEntity() instanceof Player)
			SkiesPlayer.ifPresent((Player)event.getEntityLiving(), (skyPlayer) -> skyPlayer.serverTick());

		if (event.getEntity() instanceof LivingEntity)
		{
			LivingEntity entity = (LivingEntity) event.getEntity();

			if (event.getEntityLiving().m_21124_(SkiesEffects.DEADLY_VENOM) != null)
			{
				MobEffectInstance effect = event.getEntityLiving().m_21124_(SkiesEffects.DEADLY_VENOM);

				// The value of m_19564_ on the venom effect picks the hit interval: 0 gives 12, 1
				// gives 11 and any other value gives 2. For example, with 0 the entity takes 2
				// damage whenever f_19797_ is 0, 12, 24 and so on.
				int difficultyTimePerHit = effect.m_19564_() == 0 ? 12 : (effect.m_19564_() == 1 ? 11 : 2);

				boolean canDeadlyVenomHurt = entity.f_19797_ % difficultyTimePerHit == 0;

				if (canDeadlyVenomHurt)
					entity.m_6469_(EntityUtil.DamageSources.DEADLY_VENOM, 2F);
			}

			// The trough feeding below runs only on a ServerLevel, because it changes block state
			// through TroughBlock.
			if (entity.f_19853_ instanceof ServerLevel)
			{
				if (entity instanceof Animal)
				{
					Animal animal = (Animal) entity;

					if (animal.m_6162_())
					{
						// Both gates must pass: a 30% roll, and f_19797_ divisible by a modulus
						// drawn fresh on each call from 200 to 249. For example, a draw of 230
						// lets f_19797_ 460 through, but a draw of 231 does not.
						if (animal.f_19853_.f_46441_.nextFloat() < 0.3F && animal.f_19797_ % (200 + animal.m_21187_().nextInt(50)) == 0)
						{
							int radius = 7;

							// Looks for trough POIs within 7 blocks; findAny takes whichever one
							// the stream yields, not the nearest.
							Stream<PoiRecord> poi = EntityUtil.getPoisInCircle(animal, SkiesPoiTypes.TROUGH, radius);

							Optional<PoiRecord> optional = poi.findAny();

							if (optional.isPresent())
							{
								BlockState trough = entity.f_19853_.m_8055_(optional.get().m_27257_());

								// Nothing happens, not even the sound, unless
								// TroughBlock.canConsume accepts the trough's current state.
								if (TroughBlock.canConsume(trough, entity.f_19853_))
								{
									animal.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);

									// In 30% of cases the trough is consumed and m_146740_ gets 30
									// to 39; otherwise nothing is consumed and it gets 10 to 19.
									if (animal.f_19853_.f_46441_.nextFloat() < 0.3F)
									{
										TroughBlock.attemptConsume(trough, entity.f_19853_, optional.get().m_27257_());
										animal.m_146740_(30 + animal.f_19853_.f_46441_.nextInt(10), true);
									}
									else
									{
										animal.m_146740_(10 + animal.f_19853_.f_46441_.nextInt(10), true);
									}
								}
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Advances the progress of players near a dying boss, once per boss death.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event)
	{
		// Runs only when f_46443_ is false and the dying entity implements ISkyBoss.
		if (!event.getEntity().f_19853_.f_46443_ && event.getEntity() instanceof ISkyBoss)
		{
			ISkyBoss boss = (ISkyBoss) event.getEntity();

			// The box starts at the boss's block and is grown by 25 along x and z and by 15 along
			// y, so nearby players are included even when they are not in view.
			AABB radiusCheck = new AABB(event.getEntity().m_142538_()).m_82377_(25, 15, 25);

			List<Player> playerList = event.getEntity().f_19853_.m_45976_(Player.class, radiusCheck);

			for (Player player : playerList)
			{
				SkiesPlayer.ifPresent(player, (skiesPlayer) -> {
					// Progress moves one step only. With a boss progression of 3, a player at 2
					// moves to 3 and gets the journal toast, while a player at 1 or 3 is
					// unchanged. Everbright bosses use the bright track and all others use the
					// dawn track.
					if (boss.isDungeonSpawned())
					{
						if (boss.isEverbrightBoss() && skiesPlayer.getBrightProgression() == boss.getProgression() - 1)
						{
							EntityUtil.sendJournalToast(player);
							skiesPlayer.setBrightProgression((byte) boss.getProgression());
						}
						else if (!boss.isEverbrightBoss() && skiesPlayer.getDawnProgression() == boss.getProgression() - 1)
						{
							EntityUtil.sendJournalToast(player);
							skiesPlayer.setDawnProgression((byte) boss.getProgression());
						}
					}
					// Data is synced for every player in range, even when nothing changed.
					skiesPlayer.syncDataToClient();
				});
			}
		}
	}

	/**
	 * Each check writes the event result, so later checks overwrite earlier ones. A config DENY
	 * can be replaced by the stonelet ALLOW, and the warding pearl check can turn either one into
	 * DENY.
	 */
	@SubscribeEvent
	public static void onEntityCheckSpawn(LivingSpawnEvent.CheckSpawn event)
	{
		LivingEntity entity = event.getEntityLiving();

		if (SkiesDimensions.inSkyDimension(entity))
		{
			if (event.getSpawnReason() == MobSpawnType.NATURAL)
			{
				// no mobs spawn naturally that should not be in the config
				if (!BlueSkiesConfig.COMMON.isEntityAllowedToSpawn(entity.m_6095_()))
					event.setResult(Event.Result.DENY);

				// cave spiders can't spawn under open sky or above y 50, and only rarely within the poison dungeon
				if (entity instanceof CaveSpider && (event.getWorld().m_46861_(entity.m_142538_()) || entity.m_142538_().m_123342_() > 50 || EntityUtil.isPosInStructure(entity.f_19853_, entity.m_142538_(), SkiesStructures.POISON_DUNGEON.getStructure()) && (entity.f_19853_.f_46441_.nextInt(7) != 0 || entity.m_142538_().m_123342_() < 15 || entity.m_142538_().m_123342_() > 50)))
				{
					// && binds tighter than ||, so a cave spider is denied if m_46861_ is true at
					// its position or it is above y 50. Inside the poison dungeon it is also
					// denied unless nextInt(7) returns 0 and y is from 15 to 50. At y 30 in the
					// dungeon, roughly 1 try in 7 gets through.
					event.setResult(Event.Result.DENY);
				}

				// venom spiders can't spawn below y 15 within the poison dungeon
				if (entity instanceof VenomSpiderEntity && entity.m_142538_().m_123342_() < 15 && EntityUtil.isPosInStructure(entity.f_19853_, entity.m_142538_(), SkiesStructures.POISON_DUNGEON.getStructure()))
				{
					event.setResult(Event.Result.DENY);
				}
			}

			// stonelets within the nature dungeon
			if (entity instanceof StoneletEntity && EntityUtil.isPosInStructure(entity.f_19853_, entity.m_142538_(), SkiesStructures.NATURE_DUNGEON.getStructure()))
			{
				// Unlike the checks above, this branch also covers spawner spawns.
				if (event.getSpawnReason() == MobSpawnType.NATURAL || event.getSpawnReason() == MobSpawnType.SPAWNER)
				{
					// Computed before the height check, so the flooding test runs even when the
					// spawn is then denied for height.
					boolean canSpawn = EntityUtil.canSpawnWithoutFlooding(entity);

					// on no hills, deny
					if (entity.m_142538_().m_123342_() > 145 && (!entity.f_19853_.m_45527_(entity.m_142538_()) || entity.f_19853_.m_8055_(entity.m_142538_().m_7495_()).m_60734_() != SkiesBlocks.turquoise_cherry_grass_block))
					{
						// Above y 145, a stonelet spawns only when m_45527_ holds at its position
						// and the block below is turquoise cherry grass. Otherwise the flooding
						// test decides, and its ALLOW skips the normal spawn checks.
						event.setResult(Event.Result.DENY);
					}
					else if (canSpawn)
						event.setResult(Event.Result.ALLOW);
					else
						event.setResult(Event.Result.DENY);
				}
			}
		}

		// monsters can't spawn near warding pearls
		if (entity.m_6095_().m_20674_() == MobCategory.MONSTER && (event.getSpawnReason() == MobSpawnType.NATURAL || event.getSpawnReason() == MobSpawnType.SPAWNER) && entity.f_19853_ instanceof ServerLevel)
		{
			// This check is not limited to the sky dimensions. Any warding pearl POI within 25
			// blocks blocks natural and spawner monster spawns.
			Stream<PoiRecord> pearls = EntityUtil.getPoisInCircle(entity, SkiesPoiTypes.WARDING_PEARL, 25);

			Optional<PoiRecord> isAnyPoiPresent = pearls.findAny();

			if (isAnyPoiPresent.isPresent())
			{
				event.setResult(Event.Result.DENY);
			}
		}
	}

	@SubscribeEvent
	public static void onVillagerTradesAssigned(VillagerTradesEvent event)
	{
		// If a lookup or add throws, the stack trace is printed and the remaining adds are
		// skipped, while the event itself goes on.
		try
		{
			// Only for the profession VillagerProfession.f_35588_. The two blinding dungeon offers
			// go into the level 2 list, and the nature and poison offers into the level 3 list.
			if (event.getType() == VillagerProfession.f_35588_)
			{
				event.getTrades().get(2).add(SkiesVillagerTrades.EVERBRIGHT_BLINDING_DUNGEON_OFFER);
				event.getTrades().get(2).add(SkiesVillagerTrades.EVERDAWN_BLINDING_DUNGEON_OFFER);
				event.getTrades().get(3).add(SkiesVillagerTrades.NATURE_DUNGEON_OFFER);
				event.getTrades().get(3).add(SkiesVillagerTrades.POISON_DUNGEON_OFFER);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@SubscribeEvent
	public static void onLivingSetTarget(LivingSetAttackTargetEvent event)
	{
		if (event.getTarget() instanceof SupporterPetEntity)
		{
			if (event.getEntityLiving() instanceof Mob)
			{
				Mob mob = (Mob) event.getEntityLiving();
				// Passing null clears the attacker's target whenever it picks a
				// SupporterPetEntity.
				mob.m_6710_(null);
			}
		}
	}

	/**
	 * Runs first among the damage handlers. Once it cancels an event, the default and LOWEST
	 * handlers here do not receive it, because they do not ask for canceled events.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void nerfReachAttacks(LivingDamageEvent event)
	{
		if (event.getEntityLiving() instanceof ISkyBoss)
		{
			ISkyBoss boss = (ISkyBoss) event.getEntityLiving();

			// A negative max reach turns the check off, and sources for which m_19390_ is true are
			// always let through.
			if (boss.getMaxReach() >= 0.0F && !event.getSource().m_19390_())
			{
				DamageSource source = event.getSource();

				// Only applies when the source's m_7640_ entity is a Player itself, so projectiles
				// are not measured. For example, with a max reach of 6, a hit from 8 blocks is set
				// to 0 and canceled.
				if (source.m_7640_() instanceof Player)
				{
					double dist = source.m_7640_().m_20270_(event.getEntityLiving());

					float maxDist = boss.getMaxReach();

					if (dist > maxDist)
					{
						event.setAmount(0.0F);
						event.setCanceled(true);
					}
				}
			}
		}
	}

	@SubscribeEvent
	public static void onLivingHurt(LivingDamageEvent event)
	{
		DamageSource source = event.getSource();

		if (source.m_7640_() != null)
		{
			// Damage that the source's m_7639_ entity deals to itself is left unchanged.
			if (event.getEntity() == source.m_7639_())
				return;

			// The dimension check uses the source's m_7640_ entity, not the victim.
			if (SkiesDimensions.inSkyDimension(source.m_7640_()))
			{
				if (source.m_7640_() instanceof Player)
					event.setAmount(SkiesEntityHooks.nerfDamage(source, event.getAmount()));
				else if (source.m_19360_() || source instanceof IndirectEntityDamageSource)
					event.setAmount(source.m_7639_() == null ? Math.min(5, event.getAmount()) : SkiesEntityHooks.nerfIndirectDamage(source, event.getAmount()));
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void capBossDamage(LivingDamageEvent event)
	{
		DamageSource source = event.getSource();

		if (event.getEntityLiving() instanceof ISkyBoss)
		{
			ISkyBoss boss = (ISkyBoss) event.getEntityLiving();

			// For example, with a cap of 20, a 35-point hit becomes 20. Sources for which m_19390_
			// is true and DamageSource.f_19317_ are not capped.
			if (event.getAmount() > boss.getDamageCap() && !event.getSource().m_19390_() && event.getSource() != DamageSource.f_19317_)
			{
				event.setAmount(boss.getDamageCap());
			}
		}

		// special advancement triggers for bosses killed by players
		if (source.m_7640_() != null && source.m_7639_() != null && source.m_7639_() instanceof ServerPlayer)
		{
			ServerPlayer player = (ServerPlayer) source.m_7639_();
			// Because this runs after the cap, a hit counts as the killing blow only if the capped
			// amount reaches m_21223_.
			if (event.getAmount() >= event.getEntityLiving().m_21223_())
			{
				// starlit crusher special advancements
				if (event.getEntityLiving() instanceof StarlitCrusherEntity)
				{
					// The crusher trigger needs the player to be the direct source, m_6117_ to be
					// false and m_21205_ to be an empty stack by m_41619_.
					if (source.m_7640_() == player && !player.m_6117_() && player.m_21205_().m_41619_())
						SkiesTriggers.SPECIAL_CRUSHER_KILL.trigger(player);
				}
				else if (event.getEntityLiving() instanceof ArachnarchEntity)
				{
					ArachnarchEntity arach = (ArachnarchEntity) event.getEntityLiving();
					if (arach.isCeilingLocked())
						SkiesTriggers.SPECIAL_ARACHNARCH_KILL.trigger(player);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onLivingKnockBack(LivingKnockBackEvent event)
	{
		// Knockback is canceled for every sky boss except SkiesIllagerBossEntity subclasses.
		if (event.getEntityLiving() instanceof ISkyBoss && !(event.getEntityLiving() instanceof SkiesIllagerBossEntity))
		{
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onExplosionStart(ExplosionEvent.Start event)
	{
		// Cancels the whole explosion when its center, rounded to a block, is in a dungeon.
		if (EntityUtil.isInDungeon(event.getWorld(), new BlockPos(event.getExplosion().getPosition())))
		{
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onExplosionDetonate(ExplosionEvent.Detonate event)
	{
		// Walks a copy so that removing blocks from the event's list does not change the sequence
		// being iterated. This covers explosions centered outside a dungeon that reach into it.
		List<BlockPos> blocks = new ArrayList<BlockPos>(event.getAffectedBlocks());

		blocks.forEach((block) ->
		{
			if (EntityUtil.isInDungeon(event.getWorld(), block))
			{
				event.getAffectedBlocks().remove(block);
			}
		});
	}

	@SubscribeEvent
	public static void onMobGrief(EntityMobGriefingEvent event)
	{
		// Only entities in the sky dimensions are checked, and they are checked by their own
		// position.
		if (event.getEntity() != null)
		{
			if (SkiesDimensions.inSkyDimension(event.getEntity()))
			{
				if (EntityUtil.isInDungeon(event.getEntity().f_19853_, event.getEntity().m_142538_()))
				{
					event.setResult(Event.Result.DENY);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onProjectileImpact(ProjectileImpactEvent event)
	{
		// Only entity hits are considered; block hits keep their normal behavior.
		if (event.getRayTraceResult().m_6662_() == HitResult.Type.ENTITY)
		{
			Entity entityHit = ((EntityHitResult) event.getRayTraceResult()).m_82443_();

			if (entityHit instanceof AlchemistEntity)
			{
				AlchemistEntity alch = (AlchemistEntity) entityHit;
				// Arrows that hit the alchemist are caught and fired back, but tridents and spears
				// still hit.
				if (event.getProjectile() instanceof AbstractArrow)
				{
					AbstractArrow arrow = (AbstractArrow) event.getProjectile();

					// Check arrow type
					if (!(arrow instanceof ThrownTrident) && !(arrow instanceof SpearEntity))
					{
						// cancel the impact
						event.setCanceled(true);

						// Default target: the shooter, otherwise the alchemist's current target
						LivingEntity target = (arrow.m_37282_() != null && arrow.m_37282_() instanceof LivingEntity ? (LivingEntity) arrow.m_37282_() : alch.m_5448_());

						// Only shoot back on the server
						if (alch.f_19853_.f_46443_ == false)
						{
							// With no target, the impact stays canceled but the arrow is not
							// redirected.
							if (target != null)
							{
								// the alchemist becomes the arrow's owner
								arrow.m_5602_(alch);

								double d0 = target.m_20185_() - alch.m_20185_();
								// The vertical aim runs from the arrow's height to the target's
								// m_20227_ at one third.
								double d1 = target.m_20227_(0.3333333333333333D) - arrow.m_20186_();
								double d2 = target.m_20189_() - alch.m_20189_();
								// Only the horizontal distance is used, and 0.2 of it is added to
								// the vertical aim as lift. With d0 3 and d2 4 the distance is 5,
								// which adds 1.0.
								double maxDist = Math.sqrt(d0 * d0 + d2 * d2);

								//shoot(double x, double y, double z, float velocity, float inaccuracy)
								arrow.m_6686_(d0, d1 + maxDist * (double) 0.2F, d2, 1F/*velocity*/, (float) Math.max(0, 40 - (alch).getDifficultyID() * 10));
								arrow.f_19812_ = true;

								alch.m_5496_(SoundEvents.f_12052_, 1.0F, 1.0F);

								alch.m_21373_();
							}
						}
					}
				}
			}

		}
	}

	@SubscribeEvent
	public static void getBurnTime(FurnaceFuelBurnTimeEvent event)
	{
		Item item = event.getItemStack().m_41720_();

		// Only items in the blue_skies namespace take their burn time from FurnaceFuels; other
		// items keep whatever the event already holds.
		if (item.getRegistryName().m_135827_().equals("blue_skies"))
			event.setBurnTime(FurnaceFuels.getBurnTime(item));

	}
}
