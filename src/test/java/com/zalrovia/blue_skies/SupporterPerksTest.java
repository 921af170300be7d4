package com.zalrovia.blue_skies;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.hurt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.supporter.SupporterService.Rank;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * The supporter service answers "no rank" unless a test sets one, so the perks stay closed.
 */
class SupporterPerksTest
{
	/**
	 * In a release game only a developer may hit with the debug sword; a supporter's perks do not
	 * open it.
	 */
	@Test
	void debugSwordIsForDevelopersOnly()
	{
		// Checked first, because the expectations below hold only outside an indev build.
		assertFalse(BlueSkies.isIndevBuild());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "perks_sword");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.debug_sword));
		try
		{
			// Only DEVELOPER deals the full 4 damage; NONE and SUPPORTER deal none.
			for (Rank rank : List.of(Rank.NONE, Rank.SUPPORTER, Rank.DEVELOPER))
			{
				BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), rank);
				// The player is both the one hitting and the one hurt, so no second entity is
				// needed.
				assertEquals(rank.isDeveloper() ? 4.0F : 0.0F, hurt(player, DamageSource.m_19370_(player), 4.0F), rank.toString());
			}
		}
		finally
		{
			// The server and player stay up for the whole run, so the rank is reset even when an
			// assertion fails.
			BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), Rank.NONE);
		}
	}

	/**
	 * A player who turned the pet on gets it only with perks, and the pet leaves once its owner
	 * has none.
	 */
	@Test
	void supporterPetNeedsPerks()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "perks_pet");
		ISkiesPlayer skies = SkiesPlayer.get(player);
		skies.setSupporterPetEnabled(true);
		// With no rank, turning the pet on is not enough to spawn it.
		skies.checkAndSpawnPet();
		assertNull(skies.getSupporterPet());
		try
		{
			BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), Rank.SUPPORTER);
			skies.checkAndSpawnPet();
			SupporterPetEntity pet = assertInstanceOf(SupporterPetEntity.class, skies.getSupporterPet());
			assertSame(player, pet.getPlayerOwner());
			// The pet must be in the level itself, not only held by the capability.
			assertTrue(player.f_19853_.m_6249_(null, pet.m_142469_(), e -> e == pet).contains(pet));
		}
		finally
		{
			// The rank is dropped before the tick, so the tick below runs with an owner who has no
			// perks.
			BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), Rank.NONE);
		}
		SupporterPetEntity pet = (SupporterPetEntity) skies.getSupporterPet();
		// A single tick is enough for the pet to leave.
		pet.m_8119_();
		assertFalse(pet.m_6084_());
	}
}
