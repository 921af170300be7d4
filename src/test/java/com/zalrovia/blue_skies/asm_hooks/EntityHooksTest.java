/*
 * Exercises the static hooks in LivingEntityHooks, PlayerHooks, VillagerHooks,
 * SetWalkTargetFromBlockMemoryHooks and SpellcasterIllagerHooks. It uses entities made in the SKY
 * and OVERWORLD levels of SkiesTestLevel, with each test logging in its own named player at its
 * own x offset. The tests cover the armour discount, locked boss dismounts, break speed by tool,
 * and villager schedules, seeds and wandering.
 */
package com.zalrovia.blue_skies.asm_hooks;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.OVERWORLD;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.items.util.SkiesArmorMaterial;
import com.zalrovia.blue_skies.items.util.SkiesItemTier;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesSchedules;
import com.zalrovia.blue_skies.registries.SkiesVillagers;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class EntityHooksTest
{
	/**
	 * Sets the profession at level 1 with type f_35821_, so the profession-based hooks have
	 * something to match.
	 */
	private static Villager villager(VillagerProfession profession)
	{
		Villager villager = EntityType.f_20492_.m_20615_(SKY);
		villager.m_141967_(new VillagerData(VillagerType.f_35821_, profession, 1));
		return villager;
	}

	@Test
	void otherArmourCountsForLessInSkiesUntilProgressionIsDone()
	{
		// Neither progression has been set yet, so the discount for other armour applies.
		ServerPlayer player = player(SKY, "hooks_armour", 13000.5, 0.5);
		// Chest defence 8 discounts 4, helmet defence 3 discounts the least, 2; leather nothing.
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(new ArmorItem(SkiesArmorMaterial.CHAROITE, EquipmentSlot.CHEST, new Item.Properties())));
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(new ArmorItem(SkiesArmorMaterial.CHAROITE, EquipmentSlot.HEAD, new Item.Properties())));
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(new ArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.FEET, new Item.Properties())));
		// The hook starts from 12, minus 4 for the chest and 2 for the helmet, giving 6.
		assertEquals(6, LivingEntityHooks.getArmorValue(12, player));
		// Never down to nothing.
		assertEquals(6, LivingEntityHooks.getArmorValue(6, player));
		// The mod's own armour counts in full.
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(SkiesItems.charoite_helmet));
		// The mod's helmet removes its 2 from the discount, so 12 − 4 = 8.
		assertEquals(8, LivingEntityHooks.getArmorValue(12, player));

		// The same chest piece worn in the overworld gets no discount, so 12 stays 12.
		ServerPlayer outside = player(OVERWORLD, "hooks_armour_out", 13000.5, 0.5);
		outside.m_8061_(EquipmentSlot.CHEST, player.m_6844_(EquipmentSlot.CHEST));
		assertEquals(12, LivingEntityHooks.getArmorValue(12, outside));
		// With both progressions at 3 the discount is lifted in SKY too. Setting only one of them
		// is not tested.
		SkiesPlayer.get(player).setBrightProgression((byte) 3);
		SkiesPlayer.get(player).setDawnProgression((byte) 3);
		assertEquals(12, LivingEntityHooks.getArmorValue(12, player));
	}

	@Test
	void bossRidersCannotLeaveAndAreSetAheadOfTheArachnarch()
	{
		ServerPlayer player = player(SKY, "hooks_ride", 13100.5, 0.5);
		// A player riding nothing may dismount.
		assertFalse(PlayerHooks.cannotDismount(player));
		ArachnarchEntity boss = SkiesEntityTypes.ARACHNARCH.m_20615_(SKY);
		// The boss is 10 blocks east of the player, at the same z of 0.5.
		boss.m_6034_(13110.5, 64, 0.5);
		player.m_20329_(boss);
		assertTrue(PlayerHooks.cannotDismount(player));

		// Facing +z, the rider is put 3 blocks ahead.
		assertTrue(LivingEntityHooks.shouldRepositionDismount(player, boss));
		// z moves from 0.5 to 3.5, and x snaps to the boss's x rather than the player's own
		// 13100.5.
		assertEquals(3.5, player.m_20189_(), 1.0E-6);
		assertEquals(13110.5, player.m_20185_(), 1.0E-6);
		// Passing a vehicle that is not the boss gives no repositioning.
		assertFalse(LivingEntityHooks.shouldRepositionDismount(player, player));
	}

	@Test
	void otherToolsMineSlowlyInSkiesButShearsCutWebs()
	{
		ServerPlayer player = player(SKY, "hooks_dig", 13200.5, 0.5);
		BlockPos pos = new BlockPos(13201, 64, 0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.ventium_shears));
		// With the mod's shears, speed 1.0 becomes 15.0 on this block. On the other block the same
		// shears leave 4.0 unchanged.
		assertEquals(15.0F, PlayerHooks.modifyBreakSpeed(1.0F, Blocks.f_50033_.m_49966_(), pos, player));
		assertEquals(4.0F, PlayerHooks.modifyBreakSpeed(4.0F, Blocks.f_50069_.m_49966_(), pos, player));

		// The sword uses the mod's charoite tier, but its registry name is in another namespace,
		// so the hook treats it as a nerfable tool.
		Item sword = new SwordItem(SkiesItemTier.CHAROITE, 3, -2.4F, new Item.Properties()).setRegistryName("othermod:hooks_sword");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
		// The same block that the shears left at 4.0 drops to 0.999 with this sword.
		assertEquals(0.999F, PlayerHooks.modifyBreakSpeed(4.0F, Blocks.f_50069_.m_49966_(), pos, player));
		// Wood, stone and gold tools are never slowed.
		assertFalse(PlayerHooks.isNerfableTool(new ItemStack(new SwordItem(Tiers.WOOD, 3, -2.4F, new Item.Properties())), null));
		// isNerfableTool accepts null as its second argument.
		assertTrue(PlayerHooks.isNerfableTool(new ItemStack(sword), null));
	}

	@Test
	void villagerHooksFollowTheSkiesProfessions()
	{
		Villager watcher = villager(SkiesVillagers.NIGHTWATCHER);
		// An adult nightwatcher's brain gets the NIGHT_OWL schedule.
		VillagerHooks.registerBrainGoals(watcher, watcher.m_6274_());
		assertSame(SkiesSchedules.NIGHT_OWL, watcher.m_6274_().m_21932_());
		Villager young = villager(SkiesVillagers.NIGHTWATCHER);
		// The baby flag is set before the goals are registered, so the baby ends up on some other
		// schedule.
		young.m_6863_(true);
		VillagerHooks.registerBrainGoals(young, young.m_6274_());
		assertNotSame(SkiesSchedules.NIGHT_OWL, young.m_6274_().m_21932_());

		Villager farmer = villager(VillagerProfession.f_35590_);
		// A fresh farmer's inventory holds no seeds.
		assertFalse(VillagerHooks.hasFarmSeeds(farmer));
		// A solnut in slot 3 is enough to count as farm seeds.
		farmer.m_141944_().m_6836_(3, new ItemStack(SkiesItems.solnut));
		assertTrue(VillagerHooks.hasFarmSeeds(farmer));

		// Only shovelers and nightwatchers keep wandering away from their job site.
		assertTrue(SetWalkTargetFromBlockMemoryHooks.canContinueToWander(villager(SkiesVillagers.SHOVELER), MemoryModuleType.f_26360_));
		assertTrue(SetWalkTargetFromBlockMemoryHooks.canContinueToWander(watcher, MemoryModuleType.f_26360_));
		// The farmer's vanilla profession does not keep wandering.
		assertFalse(SetWalkTargetFromBlockMemoryHooks.canContinueToWander(farmer, MemoryModuleType.f_26360_));

		// The mod's illager bosses cast without vanilla's particles.
		assertTrue(SpellcasterIllagerHooks.shouldCancelParticles(SkiesEntityTypes.SUMMONER.m_20615_(SKY)));
	}
}
