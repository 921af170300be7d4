package com.zalrovia.blue_skies.data.loot_functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.items.util.IRarityItem;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import org.junit.jupiter.api.Test;

class SetArcRarityTest
{
	/**
	 * A loot roll whose random gives the floats listed, in order.
	 */
	private static LootContext rolling(float... floats)
	{
		// Only nextFloat is overridden. A roll that asks for more floats than the list gives
		// throws an ArrayIndexOutOfBoundsException.
		Random random = new Random()
		{
			private int next;

			@Override
			public float nextFloat()
			{
				return floats[this.next++];
			}
		};
		return new LootContext.Builder(TestGame.server().m_129880_(Level.f_46428_)).m_78977_(random).m_78975_(LootContextParamSets.f_81411_);
	}

	private static int arcLevel(LootItemFunction function, LootContext context)
	{
		// The level is read from the result's "ArcLevel" tag.
		return function.apply(new ItemStack(SkiesItems.nature_arc), context).m_41783_().m_128451_("ArcLevel");
	}

	@Test
	void lootBagsSetTheirArcsLevelFromTheBagsRarity()
	{
		LootItemFunction uncommon = SetArcRarity.setRarity(IRarityItem.SkiesRarity.UNCOMMON).m_7453_();

		// Two rolls in three keep the bag's level; the rest go one down, or one up a third of the time.
		assertEquals(1, arcLevel(uncommon, rolling(0.5F)));
		// In these cases only the first float below a third asks for a second one, and that second
		// float picks the direction: 0.5 goes down and 0.9 goes up.
		assertEquals(0, arcLevel(uncommon, rolling(0.1F, 0.5F)));
		assertEquals(2, arcLevel(uncommon, rolling(0.1F, 0.9F)));
		// Levels stay within what the arc has.
		LootItemFunction rare = SetArcRarity.setRarity(IRarityItem.SkiesRarity.RARE).m_7453_();
		// Rare is already at 2, so an up roll keeps it there. Common is at 0, so a down roll keeps
		// it there.
		assertEquals(2, arcLevel(rare, rolling(0.1F, 0.9F)));
		LootItemFunction common = SetArcRarity.setRarity(IRarityItem.SkiesRarity.COMMON).m_7453_();
		assertEquals(0, arcLevel(common, rolling(0.1F, 0.5F)));

		// Anything but an arc is left as it was.
		assertNull(uncommon.apply(new ItemStack(SkiesItems.nature_key), rolling()).m_41783_());
	}
}
