/*
 * Handles Forge events for players of the mod. It attaches each player's SkiesPlayer capability
 * when one is missing, copies it across cloning, and syncs it to the client on login, joining a
 * level, dimension change and respawn. Damage runs through the capability's arc items and nature
 * health. The place, break, bucket-fill, ender pearl and chorus fruit handlers ask the nested
 * DungeonBalancingChecks whether a position is in a keystone boss room or in a dungeon the
 * player's bright or dawn progression has not cleared. They cancel the event when it is, and
 * inBossFight is shared by the death, place and break handlers. Other handlers cover pickpocketing
 * villagers with the bag of spoils, milking cows with a ventium bucket, smelting horizonite-tool
 * drops, and a one-shot login teleport controlled by spawnDimensionID.
 */
package com.zalrovia.blue_skies.events;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.asm_hooks.PlayerHooks;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.blocks.misc.SkyWebbingBlock;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.CapabilityProvider;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.entities.util.base.SkiesBossEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesIllagerBossEntity;
import com.zalrovia.blue_skies.items.arcs.IArcItem;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.SpawnParticlePacket;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesPoiTypes;
import com.zalrovia.blue_skies.registries.SkiesStats;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.registries.SkiesVillagers;
import com.zalrovia.blue_skies.util.EntityUtil;
import com.zalrovia.blue_skies.util.GeometryHelper;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.behavior.GiveGiftToHero;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SpawnerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Every handler and helper is static; the only mutable state is spawnDimensionID.
 */
public class SkiesPlayerEvents
{
	/**
	 * onPlayerLogin acts only on 1 or 2 and then resets the field to 0, so the transfer applies to
	 * the first player who logs in after it is set, not to every player.
	 */
	public static int spawnDimensionID = 0;

	@SubscribeEvent
	public static void onDatapackSync(OnDatapackSyncEvent event)
	{
		// When the event names one player, only that player is synced; otherwise every player from
		// the player list's m_11314_ receives the managers.
		if (event.getPlayer() != null)
			BlueSkiesData.syncManagersToClient(event.getPlayer());
		else
			event.getPlayerList().m_11314_().forEach(player -> BlueSkiesData.syncManagersToClient(player));
	}

	@SubscribeEvent
	public static void onAdvancementGranted(AdvancementEvent event)
	{
		// Only the two dimension-entry advancements, everbright/enter and everdawn/enter, send the
		// journal toast; any other advancement is ignored.
		if (event.getAdvancement().m_138327_().equals(BlueSkies.locate("everbright/enter")) || event.getAdvancement().m_138327_().equals(BlueSkies.locate("everdawn/enter")))
			EntityUtil.sendJournalToast(event.getPlayer());
	}

	@SubscribeEvent
	public static void onPlayerHurt(LivingDamageEvent event)
	{
		// The capability and the event amount are changed only when the level flag f_46443_ is
		// false.
		if (event.getEntityLiving() instanceof Player && !event.getEntity().f_19853_.f_46443_)
		{
			Player player = (Player) event.getEntityLiving();
			
			SkiesPlayer.ifPresent(player, skiesPlayer ->
			{
				// Each arc item's onHit gets the event before nature health absorbs any of it, so
				// arcs see the amount as it arrived at this handler.
				skiesPlayer.getArcInventory().getStacks().forEach(stack -> 
				{
					if (stack.m_41720_() instanceof IArcItem)
						((IArcItem) stack.m_41720_()).onHit(stack, player, event);
				});

				// Nature health absorbs damage first and only the excess stays on the event.
				// Example: nature health 4 and damage 6 give newHealth -2, so nature health
				// becomes 0 and the event amount 2; damage 3 gives newHealth 1 and event amount 0.
				float newHealth = skiesPlayer.getNatureHealth() - event.getAmount();

				skiesPlayer.setNatureHealth(Math.max(0, newHealth));
				event.setAmount(newHealth < 0 ? newHealth * -1 : 0);
			});
		}
	}

	@SubscribeEvent
	public static void onCapabilityAttached(AttachCapabilitiesEvent<Entity> event)
	{
		// The presence check keeps a second provider from being attached when the player already
		// carries the capability.
		if (event.getObject() instanceof Player && !event.getObject().getCapability(SkiesPlayer.INSTANCE).isPresent())
			event.addCapability(BlueSkies.locate("player_capability"), new CapabilityProvider<ISkiesPlayer>(new SkiesPlayer((Player) event.getObject())));
	}

	/**
	 * HIGHEST priority makes this run before onEntityDeath at normal priority, so the keystone
	 * teleport happens before skiesPlayer.onDeath().
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void teleportToKeystone(LivingDeathEvent event)
	{
		if (event.getEntity() instanceof Player)
		{
			SkiesPlayer.ifPresent(((Player) event.getEntity()), skiesPlayer -> 
			{
				// Teleports only when game rule f_46133_ is off and inBossFight finds a boss near
				// the player.
				if (!skiesPlayer.getPlayer().f_19853_.m_46469_().m_46207_(GameRules.f_46133_) && inBossFight(skiesPlayer.getPlayer()))
					skiesPlayer.teleportToNearestKeystone();
				
			});
		}
	}

	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event)
	{
		if (event.getEntity() instanceof Player)
			SkiesPlayer.ifPresent(((Player) event.getEntity()), skiesPlayer -> 
			{
				skiesPlayer.onDeath();
			});
	}

	@SubscribeEvent
	public static void onPlayerCloned(PlayerEvent.Clone event)
	{
		// The old player's capabilities are revived so SkiesPlayer.get can read them; they are
		// invalidated again at the end whether or not anything was copied.
		event.getOriginal().reviveCaps();
		
		ISkiesPlayer original = SkiesPlayer.get(event.getOriginal());
		ISkiesPlayer clone = SkiesPlayer.get(event.getPlayer());

		CompoundTag compound = new CompoundTag();

		// If either side lacks the capability nothing is copied and no pet is handled.
		if (original != null && clone != null)
		{
			// Both branches copy by writing the original into a fresh tag and reading it into the
			// clone; after a death the sync is sent before the copy, otherwise after it. After a
			// death the arc inventory is cleared unless game rule f_46133_ is on.
			if (event.isWasDeath())
			{
				clone.syncDataToClient();
				original.writeAdditional(compound);
				clone.read(compound);
				if (!clone.getPlayer().f_19853_.m_46469_().m_46207_(GameRules.f_46133_))
					clone.getArcInventory().m_6211_();
			}
			else
			{
				original.writeAdditional(compound);
				clone.read(compound);
				clone.syncDataToClient();
			}

			// The old player's pet goes through m_146870_ and its reference is dropped, and the
			// clone's reference is cleared, so checkAndSpawnPet starts with no pet recorded.
			if (original.getSupporterPet() != null)
			{
				original.getSupporterPet().m_146870_();
				original.setSupporterPet(null);
			}
			clone.setSupporterPet(null);
			clone.checkAndSpawnPet();
		}
		event.getOriginal().invalidateCaps();
	}

	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		SkiesPlayer.ifPresent(event.getPlayer(), skiesPlayer -> 
		{
			skiesPlayer.syncDataToClient();
		});

		// Only 1 and 2 map to a dimension: 1 picks the everbright key and 2 the everdawn key.
		if (spawnDimensionID > 0 && spawnDimensionID <= 2)
		{
			MinecraftServer server = event.getPlayer().m_20194_();

			// Returning here skips the reset, so spawnDimensionID stays set for a later login.
			if (server == null || !(event.getPlayer() instanceof ServerPlayer))
				return;

			ServerLevel transferWorld = server.m_129880_(spawnDimensionID == 1 ? SkiesDimensions.everbrightKey() : SkiesDimensions.everdawnKey());
			// teleportSafely keeps the player's x and z from m_142538_ and only chooses the height
			// in the new level.
			teleportSafely((ServerPlayer) event.getPlayer(), transferWorld, event.getPlayer().m_142538_());
			spawnDimensionID = 0;
		}
	}

	@SubscribeEvent
	public static void onPlayerJoinWorld(EntityJoinWorldEvent event)
	{
		Entity entity = event.getEntity();

		// Arcs are refreshed against the player before the sync, so the client receives the state
		// after the refresh.
		if (entity != null && entity instanceof Player)
			SkiesPlayer.ifPresent((Player) entity, skiesPlayer -> 
			{
				skiesPlayer.getArcInventory().refreshArcs((Player) entity);
				skiesPlayer.syncDataToClient();
			});

	}

	@SubscribeEvent
	public static void onPlayerChangeDim(PlayerEvent.PlayerChangedDimensionEvent event)
	{
		SkiesPlayer.ifPresent(event.getPlayer(), skiesPlayer -> 
		{
			// Only the reference is cleared here; the pet entity itself is not touched, and
			// checkAndSpawnPet then runs with no pet recorded.
			if (skiesPlayer.getSupporterPet() != null)
				skiesPlayer.setSupporterPet(null);

			skiesPlayer.checkAndSpawnPet();
			skiesPlayer.syncDataToClient();
		});
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		SkiesPlayer.ifPresent(event.getPlayer(), skiesPlayer -> skiesPlayer.syncDataToClient());
	}

	@SubscribeEvent
	public static void onPlayerInteract(PlayerInteractEvent.EntityInteractSpecific event)
	{
		Entity entity = event.getTarget();
		Player player = event.getPlayer();
		InteractionHand hand = event.getHand();
		ItemStack heldItem = player.m_21120_(hand);

		// Milking needs the ventium bucket in the hand used, player ability flag f_35937_ off, and
		// a cow for which m_6162_ is false.
		if (entity instanceof Cow cow && (heldItem.m_41720_() == SkiesItems.ventium_bucket && !player.m_150110_().f_35937_ && !cow.m_6162_()))
		{
			player.m_5496_(SoundEvents.f_11833_, 1.0F, 1.0F);
			heldItem.m_41774_(1);

			// After m_41774_(1) on the held stack, an empty stack is replaced in the hand by the
			// milk bucket; otherwise the milk bucket goes to m_36054_ and, if that returns false,
			// to m_36176_.
			if (heldItem.m_41619_())
				player.m_21008_(hand, new ItemStack(SkiesItems.ventium_milk_bucket));
			else if (!player.m_150109_().m_36054_(new ItemStack(SkiesItems.ventium_milk_bucket)))
				player.m_36176_(new ItemStack(SkiesItems.ventium_milk_bucket), false);
		}

		// Pickpocketing needs m_6144_ to hold, the bag of spoils in the hand used, and the bag's
		// item not reported by m_41519_ on m_36335_.
		if (entity instanceof Villager villager && (player.m_6144_() && heldItem.m_41720_() == SkiesBlocks.bag_of_spoils.m_5456_() && !player.m_36335_().m_41519_(heldItem.m_41720_())))
		{
			// The client only reports SUCCESS and returns; the server decides what happens.
			if (player.f_19853_.f_46443_)
			{
				event.setCancellationResult(InteractionResult.SUCCESS);
				return;
			}

			// The theft runs only when the villager is not a NIGHTWATCHER and cannot see the
			// player's position; otherwise the villager reacts in the else branch.
			if (villager.m_7141_().m_35571_() != SkiesVillagers.NIGHTWATCHER && !EntityUtil.canEntitySeePos(villager, player.m_142538_()))
			{
				try
				{
					// Bag contents live in the stack's BlockEntityTag as five slots; a bag without
					// that tag first gets five empty slots written into a new tag.
					CompoundTag compoundnbt = heldItem.m_41737_("BlockEntityTag");
					NonNullList<ItemStack> originalItems = NonNullList.m_122780_(5, ItemStack.f_41583_);
					List<ItemStack> trueItems = Lists.newArrayList();
					if (compoundnbt == null)
					{
						compoundnbt = new CompoundTag();
						ContainerHelper.m_18976_(compoundnbt, originalItems, false);
						heldItem.m_41700_("BlockEntityTag", compoundnbt);
					}

					// Type 9 is the NBT list tag. trueItems collects the non-empty stacks as the
					// same objects held by originalItems, which lets a change to a stack below
					// reach the saved list.
					if (compoundnbt.m_128425_("Items", 9))
					{
						ContainerHelper.m_18980_(compoundnbt, originalItems);
						for (ItemStack itemstack : originalItems)
							if (!itemstack.m_41619_())
								trueItems.add(itemstack);
					}

					if (trueItems.size() <= 5 && player.f_19853_ instanceof ServerLevel)
					{
						List<ItemStack> gifts = getVillagerGifts(villager);
						// One gift is chosen uniformly from getVillagerGifts using the level's
						// random source.
						ItemStack gift = gifts.get(player.f_19853_.f_46441_.nextInt(gifts.size()));

						boolean hasItem = false;

						// A stack of the same item below its m_41741_ limit grows by one in place,
						// and since trueItems shares objects with originalItems the change is
						// saved when the list is written back.
						for (ItemStack stack : trueItems)
						{
							if (stack == ItemStack.f_41583_)
								continue;

							if (stack.m_41720_() == gift.m_41720_() && stack.m_41613_() < stack.m_41741_())
							{
								stack.m_41764_(stack.m_41613_() + 1);
								hasItem = true;
								break;
							}
						}

						// A new gift fills the first empty slot; with 5 non-empty stacks there
						// is no room, and the gift is lost.
						if (!hasItem && trueItems.size() < 5)
						{
							for (int i = 0; i < originalItems.size(); i++)
							{
								if (originalItems.get(i).m_41619_())
								{
									originalItems.set(i, gift);
									break;
								}
							}
						}

						// The list is written back even when no slot changed.
						ContainerHelper.m_18976_(compoundnbt, originalItems, false);

						heldItem.m_41700_("BlockEntityTag", compoundnbt);

						// The condition reduces to hasItem or fewer than five stacks, which is
						// exactly when the gift was stored; only then do the sound, swing, stat
						// and a cooldown of 120 on the bag's item (skipped when m_7500_ holds)
						// happen.
						if ((!hasItem && trueItems.size() < 5) || hasItem)
						{
							entity.m_5496_(SoundEvents.f_12019_, 1.0F, 0.8F);
							player.m_21011_(hand, true);
							player.m_36220_(SkiesStats.VILLAGERS_PICKPOCKETED);

							if (!player.m_7500_())
								player.m_36335_().m_41524_(heldItem.m_41720_(), 120);

						}
					}
				}
				catch (Throwable e)
				{
					// Any exception in the theft is printed and swallowed, and the event still
					// reports SUCCESS below.
					e.printStackTrace();
				}
			}
			else
			{
				// Caught in the act: the villager gets angry and remembers it
				if (entity.f_19853_ instanceof ServerLevel)
				{
					((ServerLevel) entity.f_19853_).m_8670_(ReputationEventType.f_26987_, player, villager);
					entity.f_19853_.m_7605_(villager, (byte) 13);
				}

				// The pitch comes from EntityUtil.getSoundPitchWithStart with start 1.0 and the
				// level's random source.
				entity.m_5496_(SoundEvents.f_12507_, 1.0F, EntityUtil.getSoundPitchWithStart(entity.f_19853_.f_46441_, 1.0F));
				player.m_21011_(hand, true);
			}
			// Every server-side outcome reports SUCCESS once the bag conditions held: a stored
			// gift, a lost gift or being caught.
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}

	/**
	 * A villager for which m_6162_ is true gets one fixed item. Otherwise the profession's loot
	 * table from GiveGiftToHero.f_147550_ is rolled with the villager's position and entity; a
	 * profession missing from that map falls back to a fixed list of four items. The ServerLevel
	 * cast relies on the caller having checked the level type.
	 */
	private static List<ItemStack> getVillagerGifts(Villager villager)
	{
		if (villager.m_6162_())
			return ImmutableList.of(new ItemStack(Items.f_41940_));
		else
		{
			VillagerProfession villagerprofession = villager.m_7141_().m_35571_();

			if (GiveGiftToHero.f_147550_.containsKey(villagerprofession))
			{
				LootTable loottable = villager.f_19853_.m_142572_().m_129898_().m_79217_(GiveGiftToHero.f_147550_.get(villagerprofession));
				LootContext.Builder lootcontext$builder = (new LootContext.Builder((ServerLevel) villager.f_19853_)).m_78972_(LootContextParams.f_81460_, villager.m_20182_()).m_78972_(LootContextParams.f_81455_, villager).m_78977_(villager.m_21187_());
				return loottable.m_79129_(lootcontext$builder.m_78975_(LootContextParamSets.f_81416_));
			}
			else
				return Lists.newArrayList(new ItemStack(Items.f_42404_), new ItemStack(Items.f_42401_), new ItemStack(Items.f_41863_), new ItemStack(Items.f_42329_));

		}
	}

	/**
	 * Looks up a recipe of type f_44108_ for the stack in a one-slot container; a match yields
	 * m_5874_, and no match returns the input object itself. The result's count is then set to the
	 * input's count, so three drops give three results whatever the recipe's own output count.
	 * Returning the same object on no match is what lets destroyBlock tell smelted drops apart.
	 */
	private static ItemStack getSmeltedResult(ItemStack stack, Level world)
	{
		ItemStack output = stack;

		Container iInventory = new SimpleContainer(stack);
		output = world.m_7465_().m_44015_(RecipeType.f_44108_, iInventory, world).map(furnaceRecipe -> furnaceRecipe.m_5874_(iInventory)).orElse(stack);
		output.m_41764_(stack.m_41613_());

		return output;
	}

	@SubscribeEvent
	public static void attackEntity(AttackEntityEvent event)
	{
		Player player = event.getPlayer();

		Item playerItem = player.m_21205_().m_41720_();
		
		// Any main-hand item tagged HORIZONITE_TOOLS applies m_20254_(3) to the attacked target.
		if (SkiesItemTags.HORIZONITE_TOOLS.m_8110_(playerItem))
		{
			event.getTarget().m_20254_(3);
		}
	}

	@SubscribeEvent
	public static void entityAttackedEvent(LivingAttackEvent event)
	{
		if (event.getSource().m_7640_() instanceof Player player)
		{
			Item playerItem = player.m_21205_().m_41720_();
			// Debug sword attacks are canceled and logged unless the player has the developer rank
			// or BlueSkies.IDE is set.
			if (playerItem == SkiesItems.debug_sword && !BlueSkies.ML_SUPPORTER.getRank(player).isDeveloper() && !BlueSkies.IDE)
			{
				BlueSkies.LOGGER.debug(player.m_7755_().m_6111_() + " tried to use the debug sword.");
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public static void onSleepTimeCheck(SleepingTimeCheckEvent event)
	{
		// In a sky dimension the sleep time check is forced to ALLOW; elsewhere the result is left
		// alone.
		if (SkiesDimensions.inSkyDimension(event.getPlayer()))
			event.setResult(Event.Result.ALLOW);
	}

	@SubscribeEvent
	public static void onPlayerRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
	}

	@SubscribeEvent
	public static void onPlayerPlaceBlock(BlockEvent.EntityPlaceEvent event)
	{
		if (!(event.getEntity() instanceof Player))
			return;
		
		BlockPos pos = event.getPos();
		BlockState state = event.getPlacedBlock();
		Player player = (Player) event.getEntity();

		// Players for whom m_7500_ holds skip every check. Others are denied during a boss fight,
		// in a boss room, or when the dungeon place check fails; the message names the boss room
		// only for the boss room case, and a boss fight uses the progression text.
		boolean inBossRoom = DungeonBalancingChecks.isPosInBossRoom(player.f_19853_, pos);

		if (!player.m_7500_() && (inBossFight(player) || inBossRoom || !DungeonBalancingChecks.playerCanPlaceInDungeon(player, event.getWorld(), pos, state.m_60734_())))
		{
			player.m_5661_(new TranslatableComponent(inBossRoom ? "gui.blue_skies.tooltip.boss_room_denied_interaction" : "gui.blue_skies.tooltip.progression_denied_interaction"), true);
			event.setCanceled(true);
			return;
		}

	}

	@SubscribeEvent
	public static void harvestCheck(PlayerEvent.HarvestCheck event)
	{
		Item item = event.getPlayer().m_21205_().m_41720_();
		// The web check can allow harvesting, but the nerf check runs after it and forces false,
		// so the order decides the result.
		if (item != null && PlayerHooks.webHarvestCheck(event.getTargetBlock().m_60734_(), item))
			event.setCanHarvest(true);

		if (PlayerHooks.isBreakingNerfed(item, event.getPlayer(), event.getTargetBlock()))
			event.setCanHarvest(false);
	}

	@SubscribeEvent
	public static void destroyBlock(BlockEvent.BreakEvent event)
	{
		// The ServerLevel cast below depends on this check.
		if (!(event.getWorld() instanceof ServerLevel))
			return;

		Player player = event.getPlayer();
		ServerLevel level = (ServerLevel) event.getWorld();
		BlockState state = event.getState();
		BlockPos pos = event.getPos();
		Item item = player.m_21205_().m_41720_();

		// Spawners inside dungeons drop 3 experience; this comes before the m_7500_ return, so it
		// applies to those players as well.
		if (state.m_60734_() instanceof SpawnerBlock && EntityUtil.isInDungeon(level, pos))
			event.setExpToDrop(3);

		if (player.m_7500_())
			return;

		boolean inBossRoom = DungeonBalancingChecks.isPosInBossRoom(player.f_19853_, pos);

		// BaseFireBlock blocks are exempt from the boss and progression restrictions.
		if (!(state.m_60734_() instanceof BaseFireBlock) && (inBossFight(player) || inBossRoom || !DungeonBalancingChecks.playerCanBreakDungeon(player, level, pos)))
		{
			player.m_5661_(new TranslatableComponent(inBossRoom ? "gui.blue_skies.tooltip.boss_room_denied_interaction" : "gui.blue_skies.tooltip.progression_denied_interaction"), true);
			event.setResult(Event.Result.DENY);
			event.setCanceled(true);
			return;
		}

		// For horizonite tools each drop passes through getSmeltedResult and is spawned at pos;
		// the particle packet goes out only when a new object came back, meaning a recipe matched.
		// The block is then set to f_50016_'s default state and the method returns without
		// canceling the event.
		if (player.m_36298_(state))
		{
			if (SkiesItemTags.HORIZONITE_TOOLS.m_8110_(item))
			{
				List<ItemStack> drops = Block.m_49874_(state, level, pos, level.m_7702_(pos), player, player.m_21205_());
				drops.forEach(itemStack -> 
				{
					ItemStack smeltedStack = getSmeltedResult(itemStack, level);
					Block.m_49840_(level, pos, smeltedStack);
					if (smeltedStack != itemStack)
						PacketHandler.sendToAllClients(new SpawnParticlePacket((byte)0, pos), level);
				});
				level.m_46597_(pos, Blocks.f_50016_.m_49966_());
				return;
			}

			// Drops are computed as if the tool were a new stack of Items.f_42574_, so the block
			// drops what that item would yield.
			if (item == SkiesItems.ventium_shears)
			{
				List<ItemStack> drops = Block.m_49874_(state, level, pos, level.m_7702_(pos), player, new ItemStack(Items.f_42574_));
				drops.forEach(itemStack -> Block.m_49840_(level, pos, itemStack));
				level.m_46597_(pos, Blocks.f_50016_.m_49966_());
				return;
			}
		}

		// A nerfed break is canceled and the block is set to f_50016_'s default state directly, so
		// it disappears without the normal break.
		if (PlayerHooks.isBreakingNerfed(item, player, state))
		{
			event.setCanceled(true);
			level.m_46597_(pos, Blocks.f_50016_.m_49966_());
		}
	}

	@SubscribeEvent
	public static void onBucketFill(FillBucketEvent event)
	{
		Player player = event.getPlayer();

		// The bucket target's m_82450_ vector becomes the block position tested; players for whom
		// m_7500_ is false are stopped when not progressed for it.
		if (!player.m_7500_() && !DungeonBalancingChecks.isProgressedForPos(player, new BlockPos(event.getTarget().m_82450_())))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onPearlTeleport(EntityTeleportEvent.EnderPearl event)
	{
		ServerPlayer player = event.getPlayer();

		if (!player.m_7500_() && SkiesDimensions.inSkyDimension(player))
		{
			// Both the destination block and its neighbor from m_7495_ must pass
			// isProgressedForPos, otherwise the pearl teleport is canceled.
			if (!DungeonBalancingChecks.isProgressedForPos(player, new BlockPos(event.getTarget()).m_7495_()) || !DungeonBalancingChecks.isProgressedForPos(player, new BlockPos(event.getTarget())))
				event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onChorusTeleport(EntityTeleportEvent.ChorusFruit event)
	{
		// The pearl rule, applied to players whose chorus fruit teleport happens in a sky
		// dimension.
		if(event.getEntityLiving() instanceof Player player)
		{
			if (!player.m_7500_() && SkiesDimensions.inSkyDimension(player))
			{
				if (!DungeonBalancingChecks.isProgressedForPos(player, new BlockPos(event.getTarget()).m_7495_()) || !DungeonBalancingChecks.isProgressedForPos(player, new BlockPos(event.getTarget())))
					event.setCanceled(true);
			}
		}
	}

	/**
	 * True when any SkiesIllagerBossEntity or SkiesBossEntity lies in the box built from the
	 * player's block position with extents 25, 15 and 25.
	 */
	public static boolean inBossFight(Player player)
	{
		AABB radiusCheck = new AABB(player.m_142538_()).m_82377_(25D, 15D, 25D);
		List<SkiesIllagerBossEntity> illagerBossList = player.f_19853_.m_45976_(SkiesIllagerBossEntity.class, radiusCheck);
		List<SkiesBossEntity> bossList = player.f_19853_.m_45976_(SkiesBossEntity.class, radiusCheck);

		return !illagerBossList.isEmpty() || !bossList.isEmpty();
	}

	@SuppressWarnings("deprecation")
	private static ServerPlayer teleportSafely(ServerPlayer player, ServerLevel transferWorld, BlockPos pos)
	{
		player.m_8999_(transferWorld, pos.m_123341_(), 100, pos.m_123343_(), player.m_146908_(), player.m_146909_());
		int maxY = transferWorld.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
		player.m_8999_(transferWorld, pos.m_123341_(), maxY, pos.m_123343_(), player.m_146908_(), player.m_146909_());
		return player;
	}

	/**
	 * Class containing methods for balancing dungeons to prevent progression skipping
	 */
	public static class DungeonBalancingChecks {
		
		/**
		 * Besides any BedBlock, these are the only blocks a player may place inside a dungeon
		 * their progression has not unlocked.
		 */
		private static final Set<Block> GENERIC_PLACEABLES = Set.of(Blocks.f_50081_, Blocks.f_50082_, Blocks.f_50139_, Blocks.f_50140_, SkiesBlocks.moonstone);

		/**
		 * Gets whether the player is able to place a particular block in a specific position
		 * @param player The player
		 * @param levelAccessor The level to perform the placement check in
		 * @param pos The position of the block being placed
		 * @param placingBlock The block being placed
		 * @return Returns true if block placement is allowed
		 */
		public static boolean playerCanPlaceInDungeon(Player player, LevelAccessor levelAccessor, BlockPos pos, Block placingBlock) {
			// Uses the event's level when it is a ServerLevel, otherwise the player's own level.
			Level level = levelAccessor instanceof ServerLevel ? (ServerLevel) levelAccessor : player.f_19853_;
			
			// Fake players skip progression and are only kept out of dungeons altogether.
			if(player instanceof FakePlayer) return !EntityUtil.isInDungeon(level, pos);
			
			if(isPosInBossRoom(level, pos)) {
				return false;
			}
			
			// Blinding dungeons need progression 1 in their own dimension, the nature dungeon
			// needs bright progression 2, and the poison dungeon needs dawn progression 2 but only
			// below y 64. Example: bright progression 1 inside the nature dungeon fails the first
			// test, since 1 is not below 1, then matches the second, so only the generic
			// placeables pass.
			return SkiesPlayer.getIfPresent(player, (skyPlayer) -> {
				if((skyPlayer.getBrightProgression() < 1 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure())) ||
						(skyPlayer.getDawnProgression() < 1 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure()))) {
					return genericBlockPlaceCheck(placingBlock);
				} else if((skyPlayer.getBrightProgression() < 2 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.NATURE_DUNGEON.getStructure())) ||
						(pos.m_123342_() < 64 && skyPlayer.getDawnProgression() < 2 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.POISON_DUNGEON.getStructure()))) {
					return genericBlockPlaceCheck(placingBlock);
				}
				return true;
			}, () -> {
				BlueSkies.LOGGER.error("Blue Skies' player capability wasn't present for {} when trying to do a dungeon block place check. This should be reported if happening consistently!", player.m_142081_().toString());
				return !EntityUtil.isInDungeon(level, pos);
			});
			
		}
		
		private static boolean genericBlockPlaceCheck(Block block) {
			return GENERIC_PLACEABLES.contains(block) || block instanceof BedBlock;
		}
		
		private static final Set<Block> GENERIC_BREAKABLES = Set.of(Blocks.f_50085_, Blocks.f_50033_, Blocks.f_50081_, Blocks.f_50082_, Blocks.f_50139_, Blocks.f_50140_, SkiesBlocks.moonstone);
		private static final Set<Block> NATURE_BREAKABLES = Set.of(SkiesBlocks.starlit_chest, SkiesBlocks.cherry_chest);
		private static final Set<Block> POISON_BREAKABLES = Set.of(SkiesBlocks.maple_chest);
		/**
		 * A block whose registry name contains any of these substrings counts as breakable,
		 * whatever its namespace.
		 */
		private static final String[] BREAKABLE_NAMES = new String[] {"gravestone", "grave_stone", "tombstone", "tomb_stone", "corpse"};

		/**
		 * Gets whether the player is able to break a particular block in a specific position
		 * @param player The player
		 * @param level The level to perform the break check in
		 * @param pos The position of the block being broken
		 * @return Returns true if block breaking is allowed
		 */
		public static boolean playerCanBreakDungeon(Player player, ServerLevel level, BlockPos pos) {
			// Follows playerCanPlaceInDungeon, but reads the block at pos and widens the allow
			// list per dungeon: the nature dungeon adds starlit and cherry chests, and the poison
			// dungeon adds maple chests and SkyWebbingBlock states whose HAS_COLLISION is false.
			if(player instanceof FakePlayer) return !EntityUtil.isInDungeon(level, pos);
			
			if(isPosInBossRoom(level, pos)) {
				return false;
			}

			return SkiesPlayer.getIfPresent(player, (skyPlayer) -> {
				BlockState state = level.m_8055_(pos);
				Block block = state.m_60734_();
				
				if((skyPlayer.getBrightProgression() < 1 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure())) ||
						(skyPlayer.getDawnProgression() < 1 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure()))) {
					return genericBlockBreakCheck(block);
				} else if(skyPlayer.getBrightProgression() < 2 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.NATURE_DUNGEON.getStructure())) {
					return NATURE_BREAKABLES.contains(block) || genericBlockBreakCheck(block);
				} else if(pos.m_123342_() < 64 && skyPlayer.getDawnProgression() < 2 && EntityUtil.isPosInStructure(level, pos, SkiesStructures.POISON_DUNGEON.getStructure())) {
					return POISON_BREAKABLES.contains(block) || (block instanceof SkyWebbingBlock && !state.m_61143_(SkyWebbingBlock.HAS_COLLISION)) || genericBlockBreakCheck(block);
				}
				return true;
			}, () -> {
				BlueSkies.LOGGER.error("Blue Skies' player capability wasn't present for {} when trying to do a dungeon block break check. This should be reported if happening consistently!", player.m_142081_().toString());
				return !EntityUtil.isInDungeon(level, pos);
			});
			
		}
		
		private static boolean genericBlockBreakCheck(Block block) {
			if(GENERIC_BREAKABLES.contains(block) || block instanceof BedBlock) return true;
			ResourceLocation registryName = block.getRegistryName();
			if(registryName != null) {
				String name = registryName.toString();
				for(String s : BREAKABLE_NAMES) {
					if(name.contains(s)) return true;
				}
			}
			
			return false;
		}
		
		/**
		 * Gets whether the player has enough progression to be in a particular position
		 * @param player The player
		 * @param pos The position to check
		 * @return Returns true if valid position
		 */
		public static boolean isProgressedForPos(Player player, BlockPos pos) {
			// Uses the same gates as the place and break checks but with no allow list, so any
			// position in a locked dungeon is refused. A missing capability also refuses, whereas
			// the other two checks fall back to the dungeon test.
			if(player instanceof FakePlayer) return !EntityUtil.isInDungeon(player.f_19853_, pos);

			if(isPosInBossRoom(player.f_19853_, pos)) {
				return false;
			}

			return SkiesPlayer.getIfPresent(player, (skyPlayer) -> {
				if((skyPlayer.getBrightProgression() < 1 && EntityUtil.isPosInStructure(player.f_19853_, pos, SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure())) ||
						(skyPlayer.getDawnProgression() < 1 && EntityUtil.isPosInStructure(player.f_19853_, pos, SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure()))) {
					return false;
				} else if(skyPlayer.getBrightProgression() < 2 && EntityUtil.isPosInStructure(player.f_19853_, pos, SkiesStructures.NATURE_DUNGEON.getStructure())) {
					return false;
				} else if(pos.m_123342_() < 64 && skyPlayer.getDawnProgression() < 2 && EntityUtil.isPosInStructure(player.f_19853_, pos, SkiesStructures.POISON_DUNGEON.getStructure())) {
					return false;
				}
				return true;
			}, () -> {
				BlueSkies.LOGGER.error("Blue Skies' player capability wasn't present for {} when trying to a positional progression check. This should be reported if happening consistently!", player.m_142081_().toString());
				return false;
			});
			
		}
		
		/**
		 * Gets whether a position is within a boss room, as defined by a Keystone
		 * @param level The level to check in
		 * @param pos The position to check
		 * @return Returns true if in a boss room
		 */
		public static boolean isPosInBossRoom(Level level, BlockPos pos) {
			// Only dungeon positions in a server level are tested. m_27056_ is called on the POI
			// manager before querying, and the first KEYSTONE record the stream yields within
			// distance 45 is used; a missing keystone or one whose block entity is not a
			// KeystoneBlockEntity gives false. The room center is the keystone position plus its
			// spawn offset. y must be at least one below the center and, unless the ceiling size
			// is 0, at most the ceiling size above it, while x and z are tested by
			// GeometryHelper.isPointInsideRec against corners at center x and z minus and plus the
			// boss room size. Example: center y 50 with ceiling 8 admits y 49 to 58.
			if (level instanceof ServerLevel serverLevel && EntityUtil.isInDungeon(level, pos)) {
				byte distance = 45;
				PoiManager poiManager = serverLevel.m_8904_();
				poiManager.m_27056_(serverLevel, pos, distance);
				Optional<PoiRecord> optional = serverLevel.m_8904_().m_27166_(poiType -> poiType == SkiesPoiTypes.KEYSTONE, pos, distance, PoiManager.Occupancy.ANY).findFirst();

				if (optional.isPresent() && serverLevel.m_7702_(optional.get().m_27257_()) instanceof KeystoneBlockEntity keystoneTile) {
					BlockPos bossRoomCenter = keystoneTile.m_58899_().m_141952_(keystoneTile.getSpawnOffset());
					boolean isInCeilingRange = keystoneTile.getBossRoomCeilingSize() == 0 || pos.m_123342_() <= bossRoomCenter.m_123342_() + keystoneTile.getBossRoomCeilingSize();
					if (isInCeilingRange && pos.m_123342_() >= bossRoomCenter.m_123342_() - 1 && GeometryHelper.isPointInsideRec(pos, new BlockPos(bossRoomCenter.m_123341_() - keystoneTile.getBossRoomSize(), pos.m_123342_(), bossRoomCenter.m_123343_() - keystoneTile.getBossRoomSize()),
							new BlockPos(bossRoomCenter.m_123341_() + keystoneTile.getBossRoomSize(), pos.m_123342_(), bossRoomCenter.m_123343_() + keystoneTile.getBossRoomSize())))  {
						return true;
					}
				}
			}
			return false;
		}
		
	}
}
