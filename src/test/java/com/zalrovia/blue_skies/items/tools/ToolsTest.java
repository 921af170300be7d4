package com.zalrovia.blue_skies.items.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.blocks.construction.StarEmitterBlock;
import com.zalrovia.blue_skies.entities.SkyTestLevel;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.StrangeLightningEntity;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.items.tools.weapons.InfusedArcSwordItem;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * Tools and weapons as players use them, and the astrolabe bound to a star emitter in the
 * overworld of the test world at z 7700.
 */
class ToolsTest
{
	@Test
	void handlesShapeToolsAndFalsiteTakesTheirWear()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "tool_user");
		// The starlit stick gives nine tenths of the tier's durability; the vanilla stick all.
		ItemStack pick = ToolUtils.setStickType(new ItemStack(SkiesItems.pyrope_pickaxe), SkiesItems.starlit_stick);
		// 200 of the tier times nine tenths is 180.
		assertEquals(180, pick.m_41776_());
		assertEquals(200, ToolUtils.setStickType(new ItemStack(SkiesItems.pyrope_pickaxe), Items.f_42398_).m_41776_());
		// The spear's tier gives 250, and nine tenths of that, rounded, is 225.
		assertEquals(Math.round(250 * 0.9F), new ItemStack(SkiesItems.starlit_spear).m_41776_());

		// Falsite uses are spent first; only the overflow wears the tool.
		IFalsiteItem.setFalsiteUses(pick, 3);
		IFalsiteItem falsite = (IFalsiteItem) pick.m_41720_();
		// Two of the three falsite uses cover the wear entirely, leaving one.
		assertEquals(0, falsite.damageItem(pick, 2, player, p -> {}));
		// The one use left takes one of the 5; the other 4 wear the tool.
		assertEquals(4, falsite.damageItem(pick, 5, player, p -> {}));
		assertEquals(0, IFalsiteItem.getFalsiteUses(pick));
		// With no falsite uses left, all 5 fall on the tool.
		assertEquals(5, falsite.damageItem(pick, 5, player, p -> {}));
	}

	@Test
	void toolsWearAsTheyBreakBlocksOutOfCreative()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "tool_wearer");
		BlockPos pos = new BlockPos(40, 70, 7700);
		// A pickaxe wears by one a block, the spear by two.
		ItemStack[] tools = { new ItemStack(SkiesItems.pyrope_pickaxe), new ItemStack(SkiesItems.starlit_spear) };
		for (int i = 0; i < tools.length; i++)
		{
			player.f_19853_.m_46597_(pos, Blocks.f_50069_.m_49966_());
			player.m_21008_(InteractionHand.MAIN_HAND, tools[i]);
			assertTrue(player.destroyBlock(pos));
			// The pickaxe, first, ends at 1 and the spear, second, at 2, hence i + 1.
			assertEquals(i + 1, tools[i].m_41773_());
		}
		// In creative nothing wears, and the spear breaks nothing.
		player.setGameMode(GameType.CREATIVE);
		player.f_19853_.m_46597_(pos, Blocks.f_50069_.m_49966_());
		// The spear from the last pass is still in hand here.
		assertFalse(player.destroyBlock(pos));
		player.m_21008_(InteractionHand.MAIN_HAND, tools[0]);
		assertTrue(player.destroyBlock(pos));
		// The pickaxe's damage stays at the 1 from survival.
		assertEquals(1, tools[0].m_41773_());
	}

	@Test
	void astrolabeIsBoundToAStarEmitterAndTeleportsNearIt()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos emitter = new BlockPos(0, 70, 7700);
		level.m_46597_(emitter, SkiesBlocks.star_emitter.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "stargazer");
		// The player stands about ten blocks south of the emitter, within reach of the astrolabe.
		player.m_6034_(0.5D, 71.0D, 7690.5D);
		ItemStack astrolabe = new ItemStack(SkiesItems.astrolabe);
		player.m_21008_(InteractionHand.MAIN_HAND, astrolabe);
		// An astrolabe not yet bound to an emitter will not start.
		assertFalse(SkiesItems.astrolabe.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_().m_19077_());

		// Using the emitter with the astrolabe in hand binds it to the emitter.
		assertEquals(InteractionResult.SUCCESS, SkiesBlocks.star_emitter.m_6227_(level.m_8055_(emitter), level, emitter, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(emitter), Direction.UP, emitter, false)));
		assertEquals(emitter, AstrolabeItem.getTeleportPos(astrolabe));
		assertTrue(AstrolabeItem.isWithinDistance(astrolabe, player, level));
		SkiesItems.astrolabe.m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
		player.m_5810_();

		// It lands beside the emitter on the first side with a floor; too far, or cooling down,
		// it does not start.
		level.m_46597_(emitter.m_142082_(0, -1, -1), Blocks.f_50069_.m_49966_());
		assertEquals(new Vec3(0.5D, 70.0D, 7699.5D), StarEmitterBlock.findTeleportPoint(player.m_6095_(), level, emitter).get());
		// Let go after more than a second, it lands there and cools down for the distance gone;
		// with the emitter gone, it stays.
		int held = SkiesItems.astrolabe.m_8105_(astrolabe) - 25;
		SkiesItems.astrolabe.m_5551_(astrolabe, level, player, held);
		assertEquals(new Vec3(0.5D, 70.0D, 7699.5D), player.m_20182_());
		// The jump from (0.5, 71, 7690.5) to (0.5, 70, 7699.5) spans about 9.06 blocks, giving a
		// cooldown of 9.
		assertEquals(9, AstrolabeItem.getTeleportCooldown(astrolabe));
		// The cooldown is cleared so that only the missing emitter stops the next try.
		AstrolabeItem.setTeleportCooldown(astrolabe, 0);
		level.m_46597_(emitter, Blocks.f_50016_.m_49966_());
		player.m_6034_(0.5D, 71.0D, 7690.5D);
		SkiesItems.astrolabe.m_5551_(astrolabe, level, player, held);
		assertEquals(new Vec3(0.5D, 71.0D, 7690.5D), player.m_20182_());
		level.m_46597_(emitter, SkiesBlocks.star_emitter.m_49966_());
		// Some four hundred blocks away the player is out of range.
		player.m_6034_(0.5D, 71.0D, 7300.5D);
		assertFalse(AstrolabeItem.isWithinDistance(astrolabe, player, level));
		assertFalse(SkiesItems.astrolabe.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_().m_19077_());
	}

	/**
	 * Used and let go, the astrolabe takes the player to its emitter and refuses until its
	 * cooldown has run out by the player's ticks, a step each second; then it goes again.
	 */
	@Test
	void astrolabeGoesAgainOnceItsCooldownRunsOut()
	{
		ServerLevel level = SkyTestLevel.OVERWORLD;
		BlockPos emitter = new BlockPos(600, 70, 7700);
		level.m_46597_(emitter, SkiesBlocks.star_emitter.m_49966_());
		level.m_46597_(emitter.m_142082_(0, -1, -1), Blocks.f_50069_.m_49966_());
		ServerPlayer player = SkyTestLevel.player(level, "star_traveller", 600.5, 7690.5);
		ItemStack astrolabe = new ItemStack(SkiesItems.astrolabe);
		player.m_21008_(InteractionHand.MAIN_HAND, astrolabe);
		TestGame.use(level, emitter, player);
		Vec3 start = player.m_20182_(), landing = new Vec3(600.5D, 70.0D, 7699.5D);
		useAndLetGo(player, 25);
		assertEquals(landing, player.m_20182_());
		int cooldown = AstrolabeItem.getTeleportCooldown(astrolabe);
		// The player goes back to the start so the second try shows whether the cooldown holds it
		// there.
		player.m_8999_(level, start.f_82479_, start.f_82480_, start.f_82481_, 0.0F, 0.0F);
		useAndLetGo(player, 25);
		assertEquals(start, player.m_20182_());
		// Begins at 25 because the refused try already ran 25 ticks; the cooldown loses a step
		// every 20 ticks.
		for (int i = 25; i < cooldown * 20; i++)
			player.m_8119_();
		assertEquals(0, AstrolabeItem.getTeleportCooldown(astrolabe));
		useAndLetGo(player, 25);
		assertEquals(landing, player.m_20182_());
	}

	@Test
	void zealLighterLightsTheFireOfTheFrameItTouches()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		// The black frame stone stands two blocks east of the blue one.
		BlockPos blue = new BlockPos(20, 70, 7700), black = blue.m_142082_(2, 0, 0);
		level.m_46597_(blue, SkiesBlocks.turquoise_stonebrick.m_49966_());
		level.m_46597_(black, SkiesBlocks.lunar_stonebrick.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "fire_lighter");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.zeal_lighter));
		SkiesItems.zeal_lighter.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(blue), Direction.UP, blue, false)));
		SkiesItems.zeal_lighter.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(black), Direction.DOWN, black, false)));
		// Fire lit from the top face stands above the blue stone.
		assertSame(SkiesBlocks.blue_fire, level.m_8055_(blue.m_7494_()).m_60734_());
		// Fire lit from the bottom face hangs upside down under the black stone.
		assertSame(SkiesBlocks.upsidedown_black_fire, level.m_8055_(black.m_7495_()).m_60734_());
		// Each fire lit wears the lighter by one.
		assertEquals(2, player.m_21205_().m_41773_());
		// A hit whose block is not a frame stone lights nothing.
		assertEquals(InteractionResult.FAIL, SkiesItems.zeal_lighter.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(blue), Direction.WEST, blue.m_142126_(), false))));
		// Nor is fire lit where it could not stand, over a drop.
		assertEquals(InteractionResult.FAIL, SkiesItems.zeal_lighter.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(blue), Direction.EAST, blue, false))));
	}

	/**
	 * Struck by the infused arc sword, a mob is hurt and has strange lightning called on it, and
	 * the sword wears by one and stays drained for its cooldown.
	 */
	@Test
	void theInfusedArcSwordCallsLightningOnAStrike()
	{
		ServerPlayer player = SkyTestLevel.player(SkyTestLevel.OVERWORLD, "arc_striker", 21100.5, 0.5);
		LivingEntity target = SkyTestLevel.spawn(EntityType.f_20492_, SkyTestLevel.OVERWORLD, 21101.5, 0.5);
		ItemStack sword = new ItemStack(SkiesItems.infused_arc_sword);
		player.m_21008_(InteractionHand.MAIN_HAND, sword);
		player.attack(target);
		assertTrue(target.m_21223_() < target.m_21233_());
		assertEquals(1, SkyTestLevel.OVERWORLD.m_45976_(StrangeLightningEntity.class, target.m_142469_().m_82400_(1.0D)).size());
		// A single strike drains the sword to its full cooldown.
		assertEquals(InfusedArcSwordItem.MAX_COOLDOWN, InfusedArcSwordItem.getInfusedCooldown(sword));
		assertEquals(1, sword.m_41773_());
	}

	/**
	 * Starts using the item in the player's hand and lets go of it after that many of the
	 * player's ticks.
	 */
	private static void useAndLetGo(ServerPlayer player, int ticks)
	{
		// Uses whichever item is in the main hand, so callers set the hand first.
		player.m_21205_().m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
		for (int i = 0; i < ticks; i++)
			player.m_8119_();
		player.m_21253_();
	}

	/**
	 * Throws the spear from the player's hand, letting go after a second of charge, and flies it
	 * by its own tick until it is back at the player or a hundred ticks pass.
	 */
	private static SpearEntity throwSpear(ServerPlayer player, ItemStack spear)
	{
		player.m_21008_(InteractionHand.MAIN_HAND, spear);
		useAndLetGo(player, 20);
		// Right after the release the thrown spear is still within a block of its thrower.
		SpearEntity thrown = player.f_19853_.m_6443_(SpearEntity.class, player.m_142469_().m_82400_(1.0D), e -> e.m_37282_() == player).get(0);
		// The cap of a hundred ticks stops a spear that never returns.
		for (int i = 0; i < 100 && !(thrown.m_36797_() && thrown.m_142469_().m_82381_(player.m_142469_())); i++)
			thrown.m_8119_();
		return thrown;
	}

	@Test
	void spearsAreThrownWhenLetGoAfterHalfASecond()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "spear_charger");
		// Facing south, the same way as the targets set out in the next test.
		player.m_7678_(0.5D, 70.0D, 21000.5D, 0.0F, 0.0F);
		ItemStack spear = new ItemStack(SkiesItems.starlit_spear);
		player.m_21008_(InteractionHand.MAIN_HAND, spear);
		AABB around = player.m_142469_().m_82400_(3.0D);
		// Let go too soon, it stays in hand; the use ends either way.
		useAndLetGo(player, 5);
		assertFalse(player.m_6117_());
		assertSame(spear, player.m_21205_());
		assertTrue(player.f_19853_.m_45976_(SpearEntity.class, around).isEmpty());
		useAndLetGo(player, 10);
		assertTrue(player.m_21205_().m_41619_());
		List<SpearEntity> thrown = player.f_19853_.m_6443_(SpearEntity.class, around, e -> e.m_37282_() == player);
		assertEquals(1, thrown.size());
		// The client's copy carries the spear too, which its renderer draws.
		assertSame(SkiesItems.starlit_spear, ((SpearEntity) Minecraft.m_91087_().f_91073_.m_6815_(thrown.get(0).m_142049_())).m_7941_().m_41720_());
	}

	@Test
	void spearsPierceAndComeBackByTheirEnchantments()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "spear_thrower");
		LivingEntity[] targets = new LivingEntity[4];
		for (int i = 0; i < 4; i++)
		{
			targets[i] = EntityType.f_20492_.m_20615_(level);
			// Targets 0 and 1 stand at x 0.5, z 20004.5 and 20007.5; targets 2 and 3 at x 10.5, on
			// the same two z.
			targets[i].m_6034_(i < 2 ? 0.5D : 10.5D, 70.0D, 20004.5D + i % 2 * 3);
			level.m_7967_(targets[i]);
		}

		// Thrown south with loyalty, the spear strikes the first in line, stops and flies back
		// into the thrower's hand.
		player.m_7678_(0.5D, 70.0D, 20000.5D, 0.0F, 0.0F);
		ItemStack loyal = new ItemStack(SkiesItems.starlit_spear);
		loyal.m_41663_(Enchantments.LOYALTY, 3);
		SpearEntity spear = throwSpear(player, loyal);
		assertTrue(targets[0].m_21223_() < targets[0].m_21233_());
		// The loyal spear stops at the first target, so the second is untouched.
		assertEquals(targets[1].m_21233_(), targets[1].m_21223_());
		// Touching the thrower, the loyal spear is taken back into the hand.
		spear.m_6123_(player);
		assertFalse(spear.m_6084_());
		assertSame(SkiesItems.starlit_spear, player.m_21205_().m_41720_());

		// With piercing it passes through the first and strikes the second, and without loyalty it
		// falls where it struck.
		player.m_6034_(10.5D, 70.0D, 20000.5D);
		ItemStack piercing = new ItemStack(SkiesItems.starlit_spear);
		piercing.m_41663_(Enchantments.f_44961_, 1);
		spear = throwSpear(player, piercing);
		assertTrue(targets[2].m_21223_() < targets[2].m_21233_());
		assertTrue(targets[3].m_21223_() < targets[3].m_21233_());
		spear.m_6123_(player);
		// Without loyalty the spear is not taken back by touch and stays in the world.
		assertTrue(spear.m_6084_());
		assertFalse(spear.m_36797_());
	}
}
