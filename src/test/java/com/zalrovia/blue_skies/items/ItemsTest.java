package com.zalrovia.blue_skies.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.items.util.IRarityItem;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * Loot bags and boss spawn eggs in a player's hands.
 */
class ItemsTest
{
	@Test
	void lootBagsAreOpenedOnceAndNameTheirBossesTables()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "bag_opener");
		ItemStack bag = new ItemStack(SkiesItems.loot_bag);
		player.m_21008_(InteractionHand.MAIN_HAND, bag);
		// Without a table the bag fails, and is gone all the same.
		assertEquals(InteractionResult.FAIL, SkiesItems.loot_bag.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
		assertTrue(player.m_21205_().m_41619_());
		SkiesItems.loot_bag.setLootTable(bag, new ResourceLocation("blue_skies", "loot_bags/summoner/rare"));
		player.m_21008_(InteractionHand.MAIN_HAND, bag);
		assertEquals(InteractionResult.CONSUME, SkiesItems.loot_bag.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
		assertTrue(player.m_21205_().m_41619_());
		// The rare summoner table always gives its arc and its spear.
		List<Item> loot = player.f_19853_.m_45976_(ItemEntity.class, player.m_142469_()).stream().map(drop -> drop.m_32055_().m_41720_()).toList();
		assertTrue(loot.contains(SkiesItems.ethereal_arc) && loot.contains(SkiesItems.soulbound_spear), loot::toString);

		// The search tab lists a boss's bag in every rarity, each naming its table.
		NonNullList<ItemStack> bags = NonNullList.m_122779_();
		SkiesItems.loot_bag_starlit_crusher.m_6787_(CreativeModeTab.f_40754_, bags);
		assertEquals(IRarityItem.SkiesRarity.values().length, bags.size());
		assertEquals(new ResourceLocation("blue_skies", "loot_bags/starlit_crusher/common"), SkiesItems.loot_bag_starlit_crusher.getLootTable(bags.get(0)));
	}

	@Test
	void bossSpawnEggsAreOnlyForCreativePlayers()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "egg_user");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.summoner_spawn_egg));
		BlockPos pos = new BlockPos(0, 69, 7800);
		assertEquals(InteractionResult.FAIL, SkiesItems.summoner_spawn_egg.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false))));
		assertEquals(InteractionResult.FAIL, SkiesItems.summoner_spawn_egg.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
		assertEquals(1, player.m_21205_().m_41613_());
	}
}
