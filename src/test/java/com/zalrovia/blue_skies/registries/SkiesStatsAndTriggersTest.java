package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.triggers.UsedAlchemyTableTrigger;
import com.zalrovia.blue_skies.triggers.UsedToolboxTrigger;

import java.util.List;

import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SkiesStatsAndTriggersTest
{
	@BeforeAll
	static void load()
	{
		TestGame.load();
	}

	@Test
	void usingAToolBoxCountsForThePlayer()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "stats_user");
		BlockPos pos = new BlockPos(16000, 64, 0);
		player.f_19853_.m_46597_(pos, SkiesBlocks.tool_box.m_49966_());
		TestGame.use(player.f_19853_, pos, player);
		TestGame.use(player.f_19853_, pos, player);
		assertEquals(2, player.getStats().getValue(Stats.f_12988_.m_12902_(SkiesStats.INTERACT_WITH_TOOL_BOX)));
	}

	/**
	 * Triggers read their conditions under the keys they write them, and test each stack against
	 * its own condition.
	 */
	@Test
	void triggersReadTheirConditions()
	{
		ItemStack pickaxe = new ItemStack(SkiesItems.aquite_pickaxe), gem = new ItemStack(SkiesItems.aquite), other = new ItemStack(SkiesItems.cherry);
		JsonObject json = JsonParser.parseString("{\"input\": {\"items\": [\"" + SkiesItems.aquite_pickaxe.getRegistryName() + "\"]}, \"modifier\": {\"items\": [\"" + SkiesItems.aquite.getRegistryName() + "\"]}}").getAsJsonObject();
		UsedToolboxTrigger.Instance toolbox = SkiesTriggers.USED_TOOL_BOX.m_7214_(json, EntityPredicate.Composite.f_36667_, new DeserializationContext());
		UsedToolboxTrigger.Instance reread = SkiesTriggers.USED_TOOL_BOX.m_7214_(toolbox.m_7683_(SerializationContext.f_64768_), EntityPredicate.Composite.f_36667_, new DeserializationContext());
		for (UsedToolboxTrigger.Instance instance : List.of(toolbox, reread))
		{
			assertTrue(instance.test(pickaxe, gem, other));
			assertFalse(instance.test(gem, pickaxe, other));
			assertFalse(instance.test(pickaxe, other, other));
		}

		UsedAlchemyTableTrigger.Instance alchemy = SkiesTriggers.USED_ALCHEMY_TABLE.m_7214_(UsedAlchemyTableTrigger.Instance.withItem(SkiesItems.aquite).m_7683_(SerializationContext.f_64768_), EntityPredicate.Composite.f_36667_, new DeserializationContext());
		assertTrue(alchemy.test(gem));
		assertFalse(alchemy.test(pickaxe));
		assertTrue(SkiesTriggers.USED_ALCHEMY_TABLE.m_7214_(new JsonObject(), EntityPredicate.Composite.f_36667_, new DeserializationContext()).test(pickaxe));
	}
}
