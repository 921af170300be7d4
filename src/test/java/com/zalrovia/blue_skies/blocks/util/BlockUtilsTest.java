package com.zalrovia.blue_skies.blocks.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.HostTables;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockUtilsTest
{
	private static final List<String> WOODS = List.of("bluebright", "starlit", "frostbright", "lunar", "dusk", "maple", "cherry");

	@BeforeAll
	static void load()
	{
		TestGame.load();
	}

	@Test
	void plantsCompost()
	{
		Map<Item, Float> chances = Map.of(SkiesBlocks.bluebright_leaves.m_5456_(), 0.3F, SkiesItems.brewberry, 0.3F, SkiesBlocks.brumble_block.m_5456_(), 0.5F, SkiesBlocks.sea_moss_block.m_5456_(), 0.65F, SkiesItems.crescent_fruit, 0.65F);
		chances.forEach((item, chance) -> assertEquals(chance, ComposterBlock.f_51914_.getFloat(item), String.valueOf(item)));
	}

	/**
	 * Planks burn away faster than logs, leaves faster still.
	 */
	@Test
	void woodAndPlantsBurn()
	{
		Map<Block, Integer> flameOdds = HostTables.read(Blocks.f_50083_, "flameOdds"), burnOdds = HostTables.read(Blocks.f_50083_, "burnOdds");
		for (String wood : WOODS)
		{
			assertEquals(List.of(5, 20), List.of(flameOdds.get(block(wood + "_planks")), burnOdds.get(block(wood + "_planks"))), wood);
			assertEquals(List.of(5, 5), List.of(flameOdds.get(block("stripped_" + wood + "_wood")), burnOdds.get(block("stripped_" + wood + "_wood"))), wood);
			assertEquals(List.of(30, 60), List.of(flameOdds.get(block(wood + "_leaves")), burnOdds.get(block(wood + "_leaves"))), wood);
		}
	}

	/**
	 * Axes strip each wood to its own stripped block, lying the same way; hoes till grass to
	 * farmland and coarse dirt to dirt, with air above.
	 */
	@Test
	void toolsStripAndTill()
	{
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "tiller");
		int x = 7100;
		for (String wood : WOODS)
			for (String part : List.of("_log", "_wood"))
			{
				BlockPos pos = new BlockPos(x += 2, 70, 7104);
				level.m_46597_(pos, block(wood + part).m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
				assertEquals(InteractionResult.CONSUME, use(SkiesItems.bluebright_axe, player, pos));
				assertEquals(block("stripped_" + wood + part).m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), level.m_8055_(pos), wood + part);
			}
		// A stripped log strips no further.
		assertEquals(InteractionResult.PASS, use(SkiesItems.bluebright_axe, player, new BlockPos(x, 70, 7104)));

		Map<Block, Block> tilled = Map.of(SkiesBlocks.coarse_lunar_dirt, SkiesBlocks.lunar_dirt, SkiesBlocks.lunar_cherry_grass_block, SkiesBlocks.lunar_farmland);
		for (Map.Entry<Block, Block> entry : tilled.entrySet())
		{
			BlockPos pos = new BlockPos(x += 2, 70, 7100);
			level.m_46597_(pos, entry.getKey().m_49966_());
			// Something on top keeps the soil from being tilled.
			level.m_46597_(pos.m_7494_(), SkiesBlocks.turquoise_stone.m_49966_());
			assertEquals(InteractionResult.PASS, use(SkiesItems.bluebright_hoe, player, pos));
			level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
			assertEquals(InteractionResult.CONSUME, use(SkiesItems.bluebright_hoe, player, pos));
			assertSame(entry.getValue(), level.m_8055_(pos).m_60734_());
			assertEquals(1, player.m_21205_().m_41773_());
		}
	}

	private static InteractionResult use(Item tool, ServerPlayer player, BlockPos pos)
	{
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(tool));
		return tool.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
	}

	/**
	 * A dispensed empty ventium bucket drains a fluid-logged block into the matching ventium
	 * bucket, kept in the dispenser while empty ones are left.
	 */
	@Test
	void dispensersFillVentiumBuckets()
	{
		Map<Item, DispenseItemBehavior> behaviors = HostTables.read(DispenserBlock.class, "DISPENSER_REGISTRY");
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos dispenserPos = new BlockPos(7200, 70, 7200), front = dispenserPos.m_142300_(Direction.NORTH);
		BlockState lavaLogged = SkiesBlocks.turquoise_dripstone.m_49966_().m_61124_(IFluidLoggable.FLUIDLOGGED, IFluidLoggable.FluidLogging.LAVA);
		// The dripstone stands on stone, or it falls apart when changed.
		level.m_46597_(front.m_7495_(), SkiesBlocks.turquoise_stone.m_49966_());
		level.m_46597_(front, lavaLogged);
		BlockSource source = dispenser(level, dispenserPos);

		ItemStack single = behaviors.get(SkiesItems.ventium_bucket).m_6115_(source, new ItemStack(SkiesItems.ventium_bucket));
		assertSame(SkiesItems.ventium_lava_bucket, single.m_41720_());
		assertEquals(IFluidLoggable.FluidLogging.EMPTY, level.m_8055_(front).m_61143_(IFluidLoggable.FLUIDLOGGED));

		level.m_46597_(front, lavaLogged.m_61124_(IFluidLoggable.FLUIDLOGGED, IFluidLoggable.FluidLogging.WATER));
		ItemStack two = new ItemStack(SkiesItems.ventium_bucket, 2);
		assertSame(two, behaviors.get(SkiesItems.ventium_bucket).m_6115_(source, two));
		assertEquals(1, two.m_41613_());
		assertSame(SkiesItems.ventium_water_bucket, ((DispenserBlockEntity) source.m_8118_()).m_8020_(0).m_41720_());
	}

	/**
	 * Maps draw each state of the listed blocks in its colour: bark differs from the cut wood.
	 */
	@Test
	void blocksGetMapColours()
	{
		Map<Block, MaterialColor> colours = Map.of(SkiesBlocks.bluebright_log, MaterialColor.f_76383_, SkiesBlocks.stripped_bluebright_log, MaterialColor.f_76361_, SkiesBlocks.lunar_grass_block, MaterialColor.f_76422_, SkiesBlocks.lunar_dirt, MaterialColor.f_76419_, SkiesBlocks.glowing_poison_stone_stairs, MaterialColor.f_76418_, SkiesBlocks.poison_stone_stairs, MaterialColor.f_76382_);
		colours.forEach((block, colour) -> block.m_49965_().m_61056_().forEach(state -> assertSame(colour, state.f_60598_, String.valueOf(state))));
	}

	private static Block block(String name)
	{
		return ForgeRegistries.BLOCKS.getValue(BlueSkies.locate(name));
	}

	private static BlockSource dispenser(ServerLevel level, BlockPos pos)
	{
		BlockState state = new DispenserBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)).m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.NORTH);
		List<Object> parts = List.of(pos, state, new DispenserBlockEntity(pos, state), level);
		// Each of its getters answers the part of its type.
		return (BlockSource) Proxy.newProxyInstance(BlockSource.class.getClassLoader(), new Class<?>[] { BlockSource.class }, (proxy, method, args) -> parts.stream().filter(method.getReturnType()::isInstance).findFirst().orElse(null));
	}
}
