package com.zalrovia.blue_skies;

import java.lang.reflect.Field;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * Loads the mod once per test run, as the host does at start-up, and starts one world where a test
 * needs levels. Both stay up for the whole run, so tests must not rely on a fresh state.
 */
public final class TestGame
{
	/**
	 * Set only after a successful load, so a failed load is tried again on the next call.
	 */
	private static boolean loaded;
	private static MinecraftServer server;

	private TestGame()
	{
	}

	/**
	 * Synchronized, so tests running at once still load the mod a single time.
	 */
	public static synchronized void load()
	{
		if (!loaded)
		{
			try
			{
				FMLLauncher.load();
			}
			catch (Exception e)
			{
				throw new IllegalStateException("The mod failed to load", e);
			}
			loaded = true;
		}
	}

	public static synchronized MinecraftServer server()
	{
		load();
		// Started at the first need and never stopped here; every test shares it.
		if (server == null)
			server = FMLLauncher.startServer(0L);
		return server;
	}

	/**
	 * Sets a value of one of the mod's configs (BlueSkiesConfig.CLIENT or COMMON) and reloads it, as
	 * editing its file does.
	 */
	@SuppressWarnings("unchecked")
	public static void setConfig(Object config, String name, Object value)
	{
		try
		{
			// The field must be declared on the config's own class.
			Field field = config.getClass().getDeclaredField(name);
			field.setAccessible(true);
			((ForgeConfigSpec.ConfigValue<Object>) field.get(config)).set(value);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		// Any object other than CLIENT is taken as COMMON.
		ForgeConfigSpec spec = config == BlueSkiesConfig.CLIENT ? BlueSkiesConfig.CLIENT_SPEC : BlueSkiesConfig.COMMON_SPEC;
		// Listeners see the new value only through this event, as after a file edit.
		for (ModConfig file : ModLoadingContext.get().getConfigs())
			if (file.getSpec() == spec)
				FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(file));
	}

	/**
	 * A player's right click on the top of the block at that position, as the game hands it to the
	 * block.
	 */
	public static InteractionResult use(Level level, BlockPos pos, Player player)
	{
		BlockState state = level.m_8055_(pos);
		// Always the main hand, on the top face.
		return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
	}
}
