/*
 * Checks the natural blocks by two routes: calling their growth, survival and use methods directly
 * with fixed randoms, and ticking the overworld many times so that the level's own random ticks
 * drive crops, farmland, saplings and grass. The fill helper lays one state over a box, and dropAt
 * reads back what fell at a spot. Where ticks decide the outcome, the level's random is seeded
 * first. The checks then test bounds and per-cell rules rather than exact counts.
 */
package com.zalrovia.blue_skies.blocks.natural;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * The natural blocks as they tick, grow and are used in the overworld of the test world. Each test
 * builds on its own spot, at z 7000 and beyond.
 */
class NaturalBlocksTest
{
	/**
	 * Every test here works in the level this returns, fetched from the shared test server on each
	 * call.
	 */
	private static ServerLevel level()
	{
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	/**
	 * Sets the state at every position in the box between the two corners, both included: the roof
	 * from 0 to 7 covers half of a field running 0 to 15.
	 */
	private static void fill(Level level, BlockPos from, BlockPos to, BlockState state)
	{
		for (BlockPos pos : BlockPos.m_121940_(from, to))
			level.m_46597_(pos, state);
	}

	/**
	 * Returns the first item entity inside the block's own box, or the empty stack when none fell
	 * there; if several fell, the level's listing decides which comes first.
	 */
	private static ItemStack dropAt(Level level, BlockPos pos)
	{
		return level.m_6443_(ItemEntity.class, new AABB(pos), e -> true).stream().findFirst().map(ItemEntity::m_32055_).orElse(ItemStack.f_41583_);
	}

	/**
	 * Checks a crop's need for farmland, its four ages through bone meal, and its outline height
	 * at both ends.
	 */
	@Test
	void cropsGrowByBoneMealOnAnyFarmland()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(0, 70, 7000);
		SkyCropBlock crop = (SkyCropBlock) SkiesBlocks.winter_leaves;
		level.m_46597_(pos.m_7495_(), SkiesBlocks.lunar_farmland.m_49966_());
		level.m_46597_(pos, crop.m_49966_());
		assertTrue(crop.m_49966_().m_60710_(level, pos));
		// Its farmland turned to dirt, the crop breaks.
		level.m_46597_(pos.m_7495_(), SkiesBlocks.lunar_dirt.m_49966_());
		assertTrue(level.m_46859_(pos));
		// Farmland and crop are set back, so growth starts again from age 0.
		level.m_46597_(pos.m_7495_(), SkiesBlocks.lunar_farmland.m_49966_());
		level.m_46597_(pos, crop.m_49966_());

		// Four ages, the outline rising to the crop's full ten pixels; picked, it gives its seed.
		assertEquals(2.5D / 16.0D, crop.m_5940_(crop.m_49966_(), level, pos, null).m_83297_(Direction.Axis.Y), 1.0E-6D);
		// Bone meal is applied while the crop still accepts it, which stops it at 3, the last of
		// its four ages.
		while (crop.m_7370_(level, pos, level.m_8055_(pos), false))
			crop.m_7719_(level, level.f_46441_, pos, level.m_8055_(pos));
		assertEquals(3, level.m_8055_(pos).m_61143_(SkyCropBlock.AGE));
		assertEquals(10.0D / 16.0D, crop.m_5940_(level.m_8055_(pos), level, pos, null).m_83297_(Direction.Axis.Y), 1.0E-6D);
		assertSame(SkiesItems.winter_leaf_seeds, crop.m_7397_(level, pos, level.m_8055_(pos)).m_41720_());
	}

	@Test
	void doubleCropsKeepTheirHalvesTogether()
	{
		ServerLevel level = level();
		BlockPos lower = new BlockPos(10, 70, 7000), upper = lower.m_7494_();
		SkyDoubleCropBlock crop = (SkyDoubleCropBlock) SkiesBlocks.pine_fruits;
		level.m_46597_(lower.m_7495_(), SkiesBlocks.turquoise_farmland.m_49966_());
		BlockState lowerState = crop.m_49966_();
		level.m_46597_(lower, lowerState);
		// The placement hook, called with no placer and an empty stack, is what puts the upper
		// half above.
		crop.m_6402_(level, lower, lowerState, null, ItemStack.f_41583_);
		assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(upper).m_61143_(SkyDoubleCropBlock.HALF));
		assertTrue(level.m_8055_(upper).m_60710_(level, upper));

		// Bone meal on the upper half grows the lower one, which the upper half follows.
		crop.m_52263_(level, upper, level.m_8055_(upper));
		int age = level.m_8055_(lower).m_61143_(SkyDoubleCropBlock.AGE);
		// One use takes the lower half up at least two ages from 0.
		assertTrue(age >= 2);
		BlockState followed = level.m_8055_(upper);
		assertEquals(age, followed.m_61143_(SkyDoubleCropBlock.AGE));
		assertFalse(crop.m_6724_(followed));

		// Without its other half, either half goes.
		assertTrue(followed.m_60728_(Direction.DOWN, Blocks.f_50016_.m_49966_(), level, upper, lower).m_60795_());
		// An update from above that shows a lower-half state in place of the upper one counts as
		// no upper half, so the lower half goes too.
		assertTrue(lowerState.m_60728_(Direction.UP, lowerState, level, lower, upper).m_60795_());
	}

	/**
	 * A field of solnuts on wet farmland, the west half roofed over: as the level ticks, the crops
	 * in the light grow and those in the dark do not. Seeds plant only where the crop can stand.
	 */
	@Test
	void cropsGrowInTheLightAsTheLevelTicks()
	{
		ServerLevel level = level();
		// Seed 1 makes the level's random ticks the same on each run.
		level.f_46441_.setSeed(1L);
		// Farmland at y 70, crops at 71 and the roof at 73.
		BlockPos corner = new BlockPos(0, 70, 7040), roof = corner.m_6630_(3);
		// Moisture 7 is the wet farmland described above.
		fill(level, corner, corner.m_142082_(15, 0, 15), SkiesBlocks.turquoise_farmland.m_49966_().m_61124_(FarmBlock.f_53243_, 7));
		fill(level, corner.m_7494_(), corner.m_142082_(15, 1, 15), SkiesBlocks.solnuts.m_49966_());
		// The roof covers x 0 to 7 of the sixteen columns, the west half.
		fill(level, roof, roof.m_142082_(7, 0, 15), Blocks.f_50069_.m_49966_());
		for (int i = 0; i < 1000; i++)
			level.tick();
		int grown = 0;
		for (BlockPos pos : BlockPos.m_121940_(corner.m_7494_(), corner.m_142082_(15, 1, 15)))
		{
			int age = level.m_8055_(pos).m_61143_(SkyCropBlock.AGE);
			// A crop under the roof, with x below 8, must still be at age 0; the position serves
			// as the failure message.
			assertTrue(age == 0 || pos.m_123341_() >= 8, pos.toString());
			grown += age;
		}
		// The ages summed over all 256 crops show that at least one grew in the light.
		assertTrue(grown > 0);

		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "sower");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.solnut));
		// A seed on the top of the stone roof fails, since the crop cannot stand there.
		assertEquals(InteractionResult.FAIL, SkiesItems.solnut.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(roof), Direction.UP, roof, false))));
	}

	/**
	 * Dry farmland with water at its west edge: as the level ticks, the farmland near the water
	 * wets and the rest turns back to its dirt, but for the sown rows. Without the water, the
	 * wet farmland dries a step a tick.
	 */
	@Test
	void farmlandWetsNearWaterAndDriesBackIntoItsOwnDirt()
	{
		ServerLevel level = level();
		// Seed 2 fixes the random ticks for the wetting and drying.
		level.f_46441_.setSeed(2L);
		// Water at x 0, with farmland from x 1 to 15 and from four rows north of the water to four
		// rows south.
		BlockPos water = new BlockPos(0, 70, 7064), from = water.m_142082_(1, 0, -4), to = water.m_142082_(15, 0, 4);
		SkyFarmlandBlock farmland = SkiesBlocks.lunar_farmland;
		fill(level, from, to, farmland.m_49966_());
		level.m_46597_(water, Blocks.f_49990_.m_49966_());
		// Solnuts stand above x 8 to 15 in the four rows north of the water.
		fill(level, water.m_142082_(8, 1, -4), water.m_142082_(15, 1, -1), SkiesBlocks.solnuts.m_49966_());
		for (int i = 0; i < 1000; i++)
			level.tick();
		int wet = 0, dirt = 0;
		for (BlockPos pos : BlockPos.m_121940_(from, to))
		{
			BlockState state = level.m_8055_(pos);
			// Near means x 1 to 4, within four of the water.
			boolean near = pos.m_123341_() <= 4, sown = level.m_8055_(pos.m_7494_()).m_60713_(SkiesBlocks.solnuts);
			// Farmland that changed must have become lunar dirt, and only where it is neither near
			// the water nor sown.
			if (!state.m_60713_(farmland))
			{
				assertSame(SkiesBlocks.lunar_dirt, state.m_60734_());
				assertFalse(near || sown, pos.toString());
				dirt++;
			}
			else if (state.m_61143_(FarmBlock.f_53243_) == 7)
			{
				assertTrue(near, pos.toString());
				wet++;
			}
		}
		// Both outcomes must have happened somewhere; the counts go into the message.
		assertTrue(wet > 0 && dirt > 0, wet + " wet, " + dirt + " dirt");

		// With the water gone, the near farmland should start drying.
		level.m_46597_(water, Blocks.f_50016_.m_49966_());
		for (int i = 0; i < 1000; i++)
			level.tick();
		boolean drying = false;
		for (BlockPos pos : BlockPos.m_121940_(from, water.m_142082_(4, 0, 4)))
			drying |= level.m_8055_(pos).m_60713_(farmland) && level.m_8055_(pos).m_61143_(FarmBlock.f_53243_) % 7 != 0;
		// One such cell in the near band is enough.
		assertTrue(drying);
	}

	@Test
	void farmlandIsTrampledOrCoveredBackIntoDirt()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(20, 70, 7000), covered = pos.m_142082_(2, 0, 0);
		SkyFarmlandBlock farmland = SkiesBlocks.lunar_farmland;
		level.m_46597_(pos, farmland.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "trampler");
		// The call with 0.5 leaves the block as farmland; the same call with 1.5 turns it to lunar
		// dirt.
		farmland.m_142072_(level, farmland.m_49966_(), pos, player, 0.5F);
		assertSame(farmland, level.m_8055_(pos).m_60734_());
		farmland.m_142072_(level, farmland.m_49966_(), pos, player, 1.5F);
		assertSame(SkiesBlocks.lunar_dirt, level.m_8055_(pos).m_60734_());

		// A solid block put on it turns it in the next tick.
		level.m_46597_(covered, farmland.m_49966_());
		level.m_46597_(covered.m_7494_(), Blocks.f_50069_.m_49966_());
		// Right after the block goes on top, the farmland is unchanged; only the tick turns it.
		assertSame(farmland, level.m_8055_(covered).m_60734_());
		level.tick();
		assertSame(SkiesBlocks.lunar_dirt, level.m_8055_(covered).m_60734_());
	}

	/**
	 * A plot of grass sown with saplings: as the level ticks, one comes to its second stage and then
	 * grows its tree.
	 */
	@Test
	void saplingsGrowTheirTreesThroughSkiesTrees()
	{
		ServerLevel level = level();
		// Seed 3 fixes the random ticks that grow the saplings.
		level.f_46441_.setSeed(3L);
		// One sapling in three grows the small form; the seeds are picked for each roll.
		assertSame(SkiesConfiguredFeatures.SMALL_BLUEBRIGHT_TREE, new SkiesTrees.Bluebright().m_6486_(new Random(0L), false));
		BlockPos corner = new BlockPos(0, 70, 7088);
		fill(level, corner, corner.m_142082_(15, 0, 15), SkiesBlocks.turquoise_grass_block.m_49966_());
		fill(level, corner.m_7494_(), corner.m_142082_(15, 1, 15), SkiesBlocks.bluebright_sapling.m_49966_());
		boolean grown = false;
		// Runs up to 5000 ticks, scanning the sapling layer after each one and stopping at the
		// first log.
		for (int i = 0; i < 5000 && !grown; i++)
		{
			level.tick();
			for (BlockPos pos : BlockPos.m_121940_(corner.m_7494_(), corner.m_142082_(15, 1, 15)))
				grown |= level.m_8055_(pos).m_60713_(SkiesBlocks.bluebright_log);
		}
		assertTrue(grown);
	}

	@Test
	void boneMealGrowsASaplingIntoItsTree()
	{
		ServerLevel level = level();
		// Sapling at y 71 on grass at y 70.
		BlockPos pos = new BlockPos(220, 71, 7000);
		level.m_46597_(pos.m_7495_(), SkiesBlocks.turquoise_grass_block.m_49966_());
		level.m_46597_(pos, SkiesBlocks.bluebright_sapling.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "sapling_feeder");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42499_, 64));
		UseOnContext onSapling = new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
		// Each use is one bone meal, and brings the sapling on by chance: a stage, then the tree.
		for (int i = 0; i < 64 && level.m_8055_(pos).m_60713_(SkiesBlocks.bluebright_sapling); i++)
			assertEquals(InteractionResult.CONSUME, Items.f_42499_.m_6225_(onSapling));
		assertSame(SkiesBlocks.bluebright_log, level.m_8055_(pos).m_60734_());
		// At least two uses, one for the stage and one for the tree, so 62 or fewer remain.
		assertTrue(player.m_21205_().m_41613_() <= 62);
	}

	/**
	 * A diopside ore broken with a pickaxe gives three to seven experience; taken with silk touch,
	 * or by a hand that cannot harvest it, none.
	 */
	@Test
	void oresGiveTheirExperienceWhenHarvested()
	{
		ServerLevel level = level();
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "ore_miner");
		ItemStack silk = new ItemStack(Items.f_42385_);
		silk.m_41663_(Enchantments.f_44985_, 1);
		// A plain pickaxe, a silk touch pickaxe and an empty hand, in that order, matched below by
		// index.
		ItemStack[] tools = { new ItemStack(Items.f_42385_), silk, ItemStack.f_41583_ };
		for (int i = 0; i < tools.length; i++)
		{
			// The ores are 4 blocks apart, so each ore's box is its own.
			BlockPos pos = new BlockPos(240 + 4 * i, 70, 7000);
			level.m_46597_(pos, SkiesBlocks.everbright_diopside_ore.m_49966_());
			player.m_21008_(InteractionHand.MAIN_HAND, tools[i]);
			assertTrue(player.destroyBlock(pos));
			List<ExperienceOrb> orbs = level.m_45976_(ExperienceOrb.class, new AABB(pos));
			// Only the plain pickaxe, index 0, drops experience, as a single orb.
			assertEquals(i == 0 ? 1 : 0, orbs.size());
			if (i == 0)
			{
				// The orb's amount is read back from its saved tag under Value.
				int experience = orbs.get(0).saveWithoutId(new CompoundTag()).m_128451_("Value");
				assertTrue(experience >= 3 && experience <= 7, "" + experience);
			}
		}
	}

	@Test
	void fruitLeavesRipenAndArePicked()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(60, 70, 7000);
		FruitLeavesBlock leaves = (FruitLeavesBlock) SkiesBlocks.cherry_leaves;
		// Leaves able to bear fruit; the same state with CANT_GROW answers false to the query, and
		// this one answers true.
		BlockState bearing = leaves.m_49966_().m_61124_(FruitLeavesBlock.GROWTH, FruitLeavesBlock.Growth.CAN_GROW).m_61124_(SkyLeavesBlock.f_54419_, true);
		assertFalse(leaves.m_6724_(bearing.m_61124_(FruitLeavesBlock.GROWTH, FruitLeavesBlock.Growth.CANT_GROW)));
		assertTrue(leaves.m_6724_(bearing));
		level.m_46597_(pos, bearing);
		Random rand = new Random(5L);
		// Random ticks with seed 5 until the state changes, up to 200.
		for (int i = 0; i < 200 && level.m_8055_(pos) == bearing; i++)
			leaves.m_7455_(bearing, level, pos, rand);
		assertEquals(FruitLeavesBlock.Growth.GROWN, level.m_8055_(pos).m_61143_(FruitLeavesBlock.GROWTH));

		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "fruit_picker");
		// Picking succeeds, returns the leaves to the bearing state and drops a cherry at their
		// spot.
		assertEquals(InteractionResult.SUCCESS, leaves.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null));
		assertEquals(bearing, level.m_8055_(pos));
		assertSame(SkiesItems.cherry, dropAt(level, pos).m_41720_());
		// Leaves that are not ripe give PASS.
		assertEquals(InteractionResult.PASS, leaves.m_6227_(bearing, level, pos, player, InteractionHand.MAIN_HAND, null));
	}

	@Test
	void hangingFruitGrowsUnderItsLeavesAndFallsWithThem()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(70, 70, 7000), below = pos.m_7495_();
		HangingFruitLeavesBlock leaves = SkiesBlocks.crescent_fruit_leaves;
		BlockState bearing = leaves.m_49966_().m_61124_(HangingFruitLeavesBlock.CAN_GROW, true).m_61124_(SkyLeavesBlock.f_54419_, true);
		level.m_46597_(pos, bearing);
		Random rand = new Random(3L);
		// Calls go on until something appears under the leaves, up to 200.
		for (int i = 0; i < 200 && level.m_46859_(below); i++)
			leaves.m_7455_(bearing, level, pos, rand);
		BlockState fruit = level.m_8055_(below);
		assertSame(SkiesBlocks.crescent_fruit, fruit.m_60734_());
		// The fruit that appeared can stand there under the leaves.
		assertTrue(fruit.m_60710_(level, below));

		// Leaves that do not bear never hang fruit.
		level.m_46597_(below, Blocks.f_50016_.m_49966_());
		// A hundred calls on the default state, which cannot bear, using the same random.
		for (int i = 0; i < 100; i++)
			leaves.m_7455_(leaves.m_49966_().m_61124_(SkyLeavesBlock.f_54419_, true), level, pos, rand);
		assertTrue(level.m_46859_(below));

		level.m_46597_(pos, Blocks.f_50016_.m_49966_());
		// With the leaves gone, an update from above turns the fruit to air.
		assertTrue(fruit.m_60728_(Direction.UP, Blocks.f_50016_.m_49966_(), level, below, pos).m_60795_());
	}

	@Test
	void largeLilyPadsArePlacedAndBrokenAsOne()
	{
		ServerLevel level = level();
		BlockPos water = new BlockPos(80, 62, 7000), pad = water.m_7494_();
		// A five by five sheet of water at y 62, with the pad spot above its centre.
		fill(level, water.m_142082_(-2, 0, -2), water.m_142082_(2, 0, 2), Blocks.f_49990_.m_49966_());
		// A pad stands on top of the water but not in it.
		assertTrue(SkiesBlocks.chilled_lily_pad.m_49966_().m_60710_(level, pad));
		assertFalse(SkiesBlocks.chilled_lily_pad.m_49966_().m_60710_(level, water));

		// A player looking north and down at the water spreads the pad north and east of that spot.
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "lily_placer");
		// The player stands above the centre block at y 64.
		player.m_7678_(80.5D, 64.0D, 7000.5D, 180.0F, 90.0F);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.moonlit_water_lily));
		// Using the item in the air reaches the water the player looks at.
		assertEquals(InteractionResult.SUCCESS, SkiesItems.moonlit_water_lily.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		// Each corner is found at its offset from the pad spot for north, with its own corner
		// value.
		for (LargeLilyPadBlock.Corner corner : LargeLilyPadBlock.Corner.values())
		{
			BlockState state = level.m_8055_(corner.getOffset(pad, Direction.NORTH));
			assertSame(SkiesBlocks.moonlit_water_lily, state.m_60734_());
			assertEquals(corner, state.m_61143_(LargeLilyPadBlock.CORNER));
		}

		// Losing a corner breaks the rest; with no room, nothing is placed.
		level.m_46597_(pad.m_142082_(1, 0, -1), Blocks.f_50016_.m_49966_());
		// The pad spot, told that its north neighbour is now air, breaks too.
		assertTrue(level.m_8055_(pad).m_60728_(Direction.NORTH, Blocks.f_50016_.m_49966_(), level, pad, pad.m_142127_()).m_60795_());
		// Stone now fills the cell north of the pad spot and the player moves one block west, so
		// the pad no longer fits.
		level.m_46597_(pad.m_142082_(0, 0, -1), Blocks.f_50069_.m_49966_());
		player.m_6034_(79.5D, 64.0D, 7000.5D);
		assertEquals(InteractionResult.FAIL, SkiesItems.moonlit_water_lily.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
	}

	@Test
	void seaMossSproutsAroundItsBlockInAirAndWater()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(100, 70, 7000);
		// A stone floor under the 9 by 9 area.
		fill(level, pos.m_142082_(-4, -1, -4), pos.m_142082_(4, -1, 4), Blocks.f_50069_.m_49966_());
		// Water covers only the south half, from the moss's row to 4 past it; the north half is
		// air.
		fill(level, pos.m_142082_(-4, 0, 0), pos.m_142082_(4, 0, 4), Blocks.f_49990_.m_49966_());
		level.m_46597_(pos, SkiesBlocks.sea_moss_block.m_49966_());
		SeaMossBlock moss = (SeaMossBlock) SkiesBlocks.sea_moss_block;
		// The moss block accepts bone meal while the space above it is open.
		assertTrue(moss.m_7370_(level, pos, moss.m_49966_(), false));
		// One bone meal, with seed 2.
		moss.m_7719_(level, new Random(2L), pos, moss.m_49966_());
		int[] grown = new int[2];
		// Sprouts are looked for within three blocks of the moss, on its level.
		for (BlockPos spot : BlockPos.m_121940_(pos.m_142082_(-3, 0, -3), pos.m_142082_(3, 0, 3)))
			if (level.m_8055_(spot).m_60713_(SkiesBlocks.sea_moss))
			{
				boolean wet = level.m_8055_(spot).m_61143_(SeaMossPlantBlock.WATERLOGGED);
				// A sprout is waterlogged exactly when it is on the water's side, with z not below
				// the block's.
				assertEquals(spot.m_123343_() >= pos.m_123343_(), wet);
				grown[wet ? 1 : 0]++;
			}
		// Index 0 counts dry sprouts and index 1 wet ones; both kinds must be present.
		assertTrue(grown[0] > 0 && grown[1] > 0);
		level.m_46597_(pos.m_7494_(), Blocks.f_50069_.m_49966_());
		// Covered from above, the moss block no longer takes bone meal.
		assertFalse(moss.m_7370_(level, pos, moss.m_49966_(), false));
	}

	@Test
	void vinesThatNoLongerGrowStayOnlyWhereHeld()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(120, 70, 7000);
		SkyVineBlock vine = SkiesBlocks.bluebright_vine;
		// A vine that no longer grows, set on one face.
		BlockState still = vine.m_49966_().m_61124_(SkyVineBlock.CAN_GROW, false).m_61124_(SkyVineBlock.f_57834_, true);
		level.m_46597_(pos, still);
		// Stone to the north holds it.
		level.m_46597_(pos.m_142127_(), Blocks.f_50069_.m_49966_());
		// A random tick changes nothing while the vine is held.
		vine.m_7455_(still, level, pos, level.f_46441_);
		assertEquals(still, level.m_8055_(pos));

		// A vine hanging from one on the same face stays; one hanging from nothing drops.
		level.m_46597_(pos.m_7495_(), still);
		// The vine below, with only a vine on the same face above it, stays.
		vine.m_7455_(still, level, pos.m_7495_(), level.f_46441_);
		assertEquals(still, level.m_8055_(pos.m_7495_()));
		level.m_46597_(pos.m_142127_(), Blocks.f_50016_.m_49966_());
		// With the stone gone, the upper vine hangs from nothing and is removed.
		vine.m_7455_(still, level, pos, level.f_46441_);
		assertTrue(level.m_8055_(pos).m_60795_());
	}

	@Test
	void dripstoneColumnsTakeTheirSections()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(140, 70, 7000);
		SkyDripstoneBlock drip = SkiesBlocks.turquoise_dripstone;
		// Stone floor under the column.
		level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
		BlockState mite = drip.m_49966_();
		// Three default stalagmites stacked up from pos.
		for (int y = 0; y < 3; y++)
			level.m_46597_(pos.m_6630_(y), mite);
		SkyDripstoneBlock.Section[] column = { SkyDripstoneBlock.Section.BASE, SkyDripstoneBlock.Section.MIDDLE, SkyDripstoneBlock.Section.TIP };
		// Each block is updated as if the one above had changed: the bottom becomes base, the
		// middle middle, and the top tip.
		for (int y = 0; y < 3; y++)
			assertEquals(column[y], mite.m_60728_(Direction.UP, mite, level, pos.m_6630_(y), pos.m_6630_(y + 1)).m_61143_(SkyDripstoneBlock.SECTION));
		level.m_46597_(pos.m_6630_(2), Blocks.f_50016_.m_49966_());
		// Cut to two, the bottom one now reads middle rather than base.
		assertEquals(SkyDripstoneBlock.Section.MIDDLE, mite.m_60728_(Direction.UP, mite, level, pos, pos.m_7494_()).m_61143_(SkyDripstoneBlock.SECTION));

		// A stalactite hangs from its ceiling; a stalagmite with nothing under it breaks.
		BlockState tite = mite.m_61124_(SkyDripstoneBlock.TYPE, SkyDripstoneBlock.Type.STALACTITE);
		// At y 68 the stone floor at 69 is its ceiling; at y 72 there is nothing above.
		assertTrue(tite.m_60710_(level, pos.m_6625_(2)));
		assertFalse(tite.m_60710_(level, pos.m_6630_(2)));
		level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
		// The stalagmite at pos, its floor removed, breaks on an update from below.
		assertTrue(mite.m_60728_(Direction.DOWN, Blocks.f_50016_.m_49966_(), level, pos, pos.m_7495_()).m_60795_());
	}

	@Test
	void mushroomsGrowPoisonAndFreeze()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(160, 70, 7000);
		SnowcapPinheadBlock pinhead = (SnowcapPinheadBlock) SkiesBlocks.snowcap_pinhead;
		level.m_46597_(pos, pinhead.m_49966_());
		// Seed 0 for the growth rolls.
		Random rand = new Random(0L);
		// Growth runs until the pinhead block is replaced, here by the two-high mushroom.
		while (level.m_8055_(pos).m_60713_(pinhead))
			pinhead.m_7719_(level, rand, pos, pinhead.m_49966_());
		assertEquals(DoubleBlockHalf.LOWER, level.m_8055_(pos).m_61143_(SnowcapMushroomBlock.f_52858_));
		assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(pos.m_7494_()).m_61143_(SnowcapMushroomBlock.f_52858_));

		// A snowcap mushroom freezes the water around it.
		BlockPos cold = pos.m_142082_(10, 0, 0);
		// Water three by three and two high, at y -1 and 0, around the spot.
		fill(level, cold.m_142082_(-1, -1, -1), cold.m_142082_(1, 0, 1), Blocks.f_49990_.m_49966_());
		// Each call freezes by chance; 400 calls with this random reach all 18 cells.
		for (int i = 0; i < 400; i++)
			SnowcapMushroomBlock.freezeBlocks(level, cold, rand);
		for (BlockPos spot : BlockPos.m_121940_(cold.m_142082_(-1, -1, -1), cold.m_142082_(1, 0, 1)))
			assertSame(Blocks.f_50126_, level.m_8055_(spot).m_60734_());

		// The baneful mushroom opens and poisons whoever walks into it, then closes.
		BanefulMushroomBlock baneful = (BanefulMushroomBlock) SkiesBlocks.baneful_mushroom;
		BlockPos bane = pos.m_142082_(20, 0, 0);
		level.m_46597_(bane, baneful.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "baneful_walker");
		// The player walks into the mushroom.
		baneful.m_7892_(baneful.m_49966_(), level, bane, player);
		// The effect lasts 20 times (3 plus the difficulty's value) ticks: at a value of 2, that
		// is 100 ticks.
		assertEquals(20 * (3 + level.m_46791_().m_19028_()), player.m_21124_(MobEffects.f_19614_).m_19557_());
		// The state has moved off the default, to the open form.
		assertTrue(level.m_8055_(bane) != baneful.m_49966_());
		for (int i = 0; i < 100; i++)
			level.tick();
		// A hundred level ticks bring it back to the default.
		assertEquals(baneful.m_49966_(), level.m_8055_(bane));
	}

	@Test
	void grassGrowsPlantsUnderBoneMeal()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(190, 70, 7000);
		Block grass = SkiesBlocks.turquoise_grass_block;
		// A 17 by 17 grass sheet centred on pos.
		fill(level, pos.m_142082_(-8, 0, -8), pos.m_142082_(8, 0, 8), grass.m_49966_());
		((SkyGrassBlock) grass).m_7719_(level, new Random(4L), pos, grass.m_49966_());
		int plants = 0;
		for (BlockPos spot : BlockPos.m_121940_(pos.m_142082_(-8, 1, -8), pos.m_142082_(8, 1, 8)))
			if (!level.m_46859_(spot))
				plants++;
		// More than ten of the 289 spaces above hold a plant after one bone meal with seed 4.
		assertTrue(plants > 10);
		// With that seed, the space at x+1, z-1 gets turquoise grass.
		assertSame(SkiesBlocks.turquoise_grass, level.m_8055_(pos.m_142082_(1, 1, -1)).m_60734_());
	}

	/**
	 * Stripes of grass and its dirt in the open, and a plot of grass under stone: as the level
	 * ticks, the grass spreads to the lit dirt and dies back to dirt under the stone.
	 */
	@Test
	void grassSpreadsToLitDirtAndDiesCovered()
	{
		ServerLevel level = level();
		// Seed 4 fixes the random ticks.
		level.f_46441_.setSeed(4L);
		BlockPos open = new BlockPos(0, 70, 7112), covered = open.m_142082_(20, 0, 0);
		// Grass at even x and dirt at odd x, so every dirt column lies next to grass.
		for (BlockPos pos : BlockPos.m_121940_(open, open.m_142082_(15, 0, 15)))
			level.m_46597_(pos, (pos.m_123341_() % 2 == 0 ? SkiesBlocks.turquoise_grass_block : SkiesBlocks.turquoise_dirt).m_49966_());
		// A second 16 by 16 grass plot, 20 blocks east, with stone directly on top.
		fill(level, covered, covered.m_142082_(15, 0, 15), SkiesBlocks.turquoise_grass_block.m_49966_());
		fill(level, covered.m_7494_(), covered.m_142082_(15, 1, 15), Blocks.f_50069_.m_49966_());
		for (int i = 0; i < 500; i++)
			level.tick();
		boolean spread = false, died = false;
		for (BlockPos pos : BlockPos.m_121940_(open, open.m_142082_(15, 0, 15)))
			spread |= pos.m_123341_() % 2 != 0 && level.m_8055_(pos).m_60713_(SkiesBlocks.turquoise_grass_block);
		for (BlockPos pos : BlockPos.m_121940_(covered, covered.m_142082_(15, 0, 15)))
			died |= level.m_8055_(pos).m_60713_(SkiesBlocks.turquoise_dirt);
		assertTrue(spread && died, "spread " + spread + ", died " + died);
	}

	@Test
	void grassGrowsItsBiomesFlowersUnderBoneMeal()
	{
		// In the test world's Everbright this spot is a brisk meadow, whose flowers are brewberry
		// bushes.
		ServerLevel everbright = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		BlockPos pos = new BlockPos(17100, 200, 0);
		Block grass = SkiesBlocks.turquoise_grass_block;
		// A 17 by 17 grass sheet in the Everbright at y 200.
		fill(everbright, pos.m_142082_(-8, 0, -8), pos.m_142082_(8, 0, 8), grass.m_49966_());
		((SkyGrassBlock) grass).m_7719_(everbright, new Random(4L), pos, grass.m_49966_());
		boolean flowered = false;
		for (BlockPos spot : BlockPos.m_121940_(pos.m_142082_(-8, 1, -8), pos.m_142082_(8, 1, 8)))
			flowered |= everbright.m_8055_(spot).m_60713_(SkiesBlocks.brewberry_bush);
		// At least one brewberry bush grew from the single bone meal.
		assertTrue(flowered);
	}

	@Test
	void glimmerReedsGrowUpThroughTheWaterToThreeAboveIt()
	{
		ServerLevel level = level();
		BlockPos pos = new BlockPos(210, 60, 7000);
		GlimmerReedBlock reed = (GlimmerReedBlock) SkiesBlocks.glimmer_reed;
		// Stone under the reed, and water at pos and the block above it.
		level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
		fill(level, pos, pos.m_7494_(), Blocks.f_49990_.m_49966_());
		// The reed starts in the lower water block.
		level.m_46597_(pos, reed.m_49966_().m_61124_(GlimmerReedBlock.WATERLOGGED, true));
		Random rand = new Random(6L);
		BlockPos top = pos;
		// Each pass gives the top reed a random tick, then moves top up if a reed has appeared
		// above it.
		for (int i = 0; i < 400; i++, top = level.m_8055_(top.m_7494_()).m_60713_(reed) ? top.m_7494_() : top)
			reed.m_7455_(level.m_8055_(top), level, top, rand);
		// The water is two deep, so three above it is pos plus 4, where growth stops within the
		// 400 ticks.
		assertEquals(pos.m_6630_(4), top);
		// The reed grown into the upper water block holds the water; the top one, in air, does
		// not.
		assertTrue(level.m_8055_(pos.m_7494_()).m_61143_(GlimmerReedBlock.WATERLOGGED));
		assertFalse(level.m_8055_(top).m_61143_(GlimmerReedBlock.WATERLOGGED));
		// A reed with another on it is no longer the top.
		assertFalse(level.m_8055_(pos).m_60728_(Direction.UP, level.m_8055_(pos.m_7494_()), level, pos, pos.m_7494_()).m_61143_(GlimmerReedBlock.TOP));
	}
}
