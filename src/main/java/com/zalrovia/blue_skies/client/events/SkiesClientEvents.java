/*
 * Client-side Forge event handlers for the mod: they draw an extra row of health icons, add tab
 * buttons to inventory-style screens, insert spear and falsite lines into tooltips, set fog values
 * from storm strengths and swap title-screen panoramas. onClientTick drives the shared state: on
 * each END-phase tick it updates the player capability, the dungeon ambient handler and biome loop
 * sounds, then moves snowstormStrength or sandstormStrength one step, and onFogRender reads those
 * values. inventoryTabCount is reset and used as the position counter while the tab buttons are
 * built, and inDungeon is written at the end of a sky-dimension tick and read on the next one.
 * setNewPanorama needs registerPanoramas to have run first, because nextInt(0) throws.
 */
package com.zalrovia.blue_skies.client.events;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.client.IncompatHandler;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.audio.ambient.DungeonAmbientSoundHandler;
import com.zalrovia.blue_skies.client.gui.screen.ArcsScreen;
import com.zalrovia.blue_skies.client.gui.screen.PerksScreen;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.zalrovia.blue_skies.client.gui.screen.widgets.InventoryTabButton;
import com.zalrovia.blue_skies.client.gui.screen.widgets.SimpleInventoryTabButton;
import com.zalrovia.blue_skies.client.renders.world.BrightWeatherRenderer;
import com.zalrovia.blue_skies.client.renders.world.DawnWeatherParticleRenderer;
import com.zalrovia.blue_skies.client.renders.world.DawnWeatherRenderer;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.entities.util.base.SkiesMountEntity;
import com.zalrovia.blue_skies.events.SkiesPlayerEvents;
import com.zalrovia.blue_skies.items.tools.weapons.SpearItem;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.c_to_s.OpenInventoryPacket;
import com.zalrovia.blue_skies.network.c_to_s.OpenedLorePacket;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.BiomeUtil;
import com.mojang.blaze3d.systems.RenderSystem;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.ObjectCollection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.CubeMap;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.AmbientSoundHandler;
import net.minecraft.client.resources.sounds.BiomeAmbientSoundsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IWeatherParticleRenderHandler;
import net.minecraftforge.client.IWeatherRenderHandler;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.client.gui.IIngameOverlay;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.VersionChecker;
import net.minecraftforge.versions.forge.ForgeVersion;

public class SkiesClientEvents
{
	private static final Minecraft mc = Minecraft.m_91087_();

	/**
	 * Stepped by 1 per tick in onClientTick and read by onFogRender, which passes 240 minus the
	 * snow value or 220 minus the sand value; a snow strength of 210 gives 240 - 210 = 30.
	 */
	public static float sandstormStrength = 0.0F;
	public static float snowstormStrength = 0.0F;

	/** Incremented every client tick */
	public static int clientTicks = 0;
	/**
	 * Reset to 0 on each screen init and post-incremented as each tab is added, so tabs get
	 * consecutive positions 0, 1, 2... in the order they are added. The journal tab, when present,
	 * takes 2 and pushes the perks tab to 3.
	 */
	public static int inventoryTabCount = 0;

	private static final BrightWeatherRenderer EVERBRIGHT_WEATHER_RENDERER = BrightWeatherRenderer.INSTANCE;
	private static final DawnWeatherRenderer EVERDAWN_WEATHER_RENDERER = DawnWeatherRenderer.INSTANCE;
	/**
	 * True when the capability's dungeon music id was NATURE at the end of the last sky-dimension
	 * tick, so the snowstorm check reads it one tick late.
	 */
	private static boolean inDungeon = false;
	/**
	 * Built once from mc at class load. onClientTick copies the capability's dungeon type into it
	 * before ticking it, and the biome loop code reads that type to decide whether to fade biome
	 * loops.
	 */
	private static DungeonAmbientSoundHandler dungeonAmbientSoundHandler = new DungeonAmbientSoundHandler(mc.f_91074_, mc.m_91106_());
	private static final ResourceLocation BLUE_SKIES_ICONS = BlueSkies.locate("textures/gui/icons.png");

	public static final ResourceLocation UPDATE_LOGO = BlueSkies.locate("textures/gui/update_logo.png");

	private static final DimensionSpecialEffects EVERBRIGHT_RENDER_INFO = new EverbrightRenderInfo();
	private static final DimensionSpecialEffects EVERDAWN_RENDER_INFO = new EverdawnRenderInfo();

	/**
	 * Draws in the left status column at row gui.left_height. When the capability is missing,
	 * health is 0, so the loop draws nothing and left_height is left unchanged.
	 */
	public static final IIngameOverlay NATURE_HEALTH_ELEMENT = OverlayRegistry.registerOverlayAbove(ForgeIngameGui.PLAYER_HEALTH_ELEMENT, "Nature Arc Health Bonus", (gui, mStack, partialTicks, screenWidth, screenHeight) ->
	{
		if (!mc.f_91066_.f_92062_ && gui.shouldDrawSurvivalElements())
		{
			gui.setupOverlayRenderState(true, false);
			RenderSystem.m_69478_();
			RenderSystem.m_157456_(0, BLUE_SKIES_ICONS); // icons.png

			float health = SkiesPlayer.getIfPresent(mc.f_91074_, ISkiesPlayer::getNatureHealth, () -> (float) 0);

			int width = mc.m_91268_().m_85445_();
			int height = mc.m_91268_().m_85446_();

			// One heart icon per two points of nature health, half heart for an odd remainder
			for (int i = 0; i < health / 2.0F; i++)
			{
				// Icons step 8 pixels right from width / 2 - 91. With health 5 the loop runs for i
				// = 0, 1, 2 because i < 2.5, giving offsets 0, 8 and 16.
				int x = width / 2 - 91 + i * 8;
				int y = height - gui.left_height;

				// u is 9 when health - 2i is 1 or less, else 0. For health 5 only the third icon
				// (5 - 4 = 1) uses u = 9, and a health of 0.5 draws one icon with u = 9.
				mc.f_91065_.m_93228_(mStack, x, y, (health - i * 2) <= 1.0F ? 9 : 0, 0, 9, 9);
			}

			// shift the following left-side elements up one row
			if (health > 0)
				gui.left_height += 10;

			// Rebinds texture slot 0 to GuiComponent.f_93098_, so whatever draws after this
			// overlay does not inherit the mod's icon sheet.
			RenderSystem.m_69461_();
			RenderSystem.m_157456_(0, GuiComponent.f_93098_);
		}
	});

	public static void initDimensionRenderInfo()
	{
		// Maps each dimension id to its effects object, so lookups by those ids return the classes
		// defined at the end of this file.
		DimensionSpecialEffects.f_108857_.put(SkiesDimensions.EVERBRIGHT_ID, EVERBRIGHT_RENDER_INFO);
		DimensionSpecialEffects.f_108857_.put(SkiesDimensions.EVERDAWN_ID, EVERDAWN_RENDER_INFO);
	}

	@SubscribeEvent
	public static void onPlayerRender(RenderPlayerEvent.Pre event)
	{
		Player player = event.getPlayer();
		// Cancels drawing any player whose capability reports full dusk invisibility, unless
		// m_5833_() is true for mc.f_91074_. A missing capability counts as false, so that player
		// is drawn.
		if (SkiesPlayer.getIfPresent(player, ISkiesPlayer::hasFullDuskInvis, () -> false) && !mc.f_91074_.m_5833_())
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onOpenGui(ScreenOpenEvent event)
	{
		Screen screen = event.getScreen();
		// When the screen being replaced is from the net.optifine.shaders package and the new one
		// is null or from another package, the Optifine warning task is scheduled 5000 ms later on
		// a new Timer.
		if (mc.f_91080_ != null && mc.f_91080_.getClass().getPackageName().startsWith("net.optifine.shaders") && (screen == null || (screen != null && !screen.getClass().getPackageName().startsWith("net.optifine.shaders"))))
			new Timer("Blue Skies Warning Timer").schedule(IncompatHandler.Optifine.getTask(), 5000L);
		// A null screen means closing, so only the check above applies to it.
		if (screen == null)
			return;

		if (screen instanceof TitleScreen)
		{
			// Each title-screen opening resets the indev spawn choice to 0, the overworld.
			SkiesPlayerEvents.spawnDimensionID = 0;
			if (BlueSkiesConfig.CLIENT.isPanoramaCustom())
			{
				Panoramas.setNewPanorama();
				event.setScreen(new TitleScreen());
			}
		}

		// When m_20202_() of the local player is a SkiesMountEntity, opening either inventory
		// screen is cancelled and an OpenInventoryPacket.Mount is sent instead. Any other value
		// leaves the screen alone.
		if ((screen instanceof InventoryScreen || screen instanceof CreativeModeInventoryScreen) && mc.f_91074_ != null && mc.f_91074_.m_20202_() != null)
			if (mc.f_91074_.m_20202_() instanceof SkiesMountEntity)
			{
				event.setCanceled(true);
				PacketHandler.sendToServer(new OpenInventoryPacket.Mount());
			}
	}

	@SubscribeEvent
	@SuppressWarnings("resource")
	public static void openGuiEvent(ScreenEvent.InitScreenEvent.Post event)
	{
		// Indev builds only. The label starts from the current spawnDimensionID, and each press
		// cycles the id 0 -> 1 -> 2 -> 0 (overworld, Everbright, Everdawn).
		if (BlueSkies.isIndevBuild() && event.getScreen() instanceof CreateWorldScreen)
		{
			Component overworld = new TextComponent("Spawn: Overworld");
			Component bright = new TextComponent("Spawn: Everbright");
			Component dawn = new TextComponent("Spawn: Everdawn");

			event.addListener(new Button(10, 10, 98, 20, SkiesPlayerEvents.spawnDimensionID == 1 ? bright : (SkiesPlayerEvents.spawnDimensionID == 2 ? dawn : overworld), button ->
			{
				// The label is set to the next id's name before the id is advanced, so label and
				// id stay in step: from 0 the label becomes Everbright and the id becomes 1.
				if (SkiesPlayerEvents.spawnDimensionID == 0)
					button.m_93666_(bright);
				else if (SkiesPlayerEvents.spawnDimensionID == 1)
					button.m_93666_(dawn);
				else
					button.m_93666_(overworld);

				if (SkiesPlayerEvents.spawnDimensionID < 2)
					SkiesPlayerEvents.spawnDimensionID++;
				else
					SkiesPlayerEvents.spawnDimensionID = 0;
			}));
		}

		Screen screen = event.getScreen();
		if (areInventoryTabsVisible(screen))
		{
			// The creative inventory always uses simple tabs, whatever the config says.
			boolean simpleFlag = BlueSkiesConfig.CLIENT.useSimpleInventoryTabs() || screen.getClass() == CreativeModeInventoryScreen.class;

			InventoryButtonFactory buttonFactory = simpleFlag ? SimpleInventoryTabButton::new : InventoryTabButton::new;

			inventoryTabCount = 0;

			// The class can match at most one of the two, so the XOR equals an OR. This tab is
			// therefore disabled only on exactly InventoryScreen or CreativeModeInventoryScreen.
			// The other tabs likewise disable themselves only on their own screen class.
			event.addListener(buttonFactory.create(0, screen, !(screen.getClass() == InventoryScreen.class ^ screen.getClass() == CreativeModeInventoryScreen.class), inventoryTabCount++, (button) ->
			{
				Player player = mc.f_91074_;
				player.f_36096_.m_142503_(ItemStack.f_41583_);
				// The vanilla inventory is opened locally and the server is told with
				// OpenInventoryPacket.Vanilla. The Arcs tab below opens nothing locally and only
				// sends its packet.
				mc.m_91152_(new InventoryScreen(player));
				PacketHandler.sendToServer(new OpenInventoryPacket.Vanilla());
			}));

			event.addListener(buttonFactory.create(1, screen, screen.getClass() != ArcsScreen.class, inventoryTabCount++, (button) ->
			{
				Player player = mc.f_91074_;
				player.f_36096_.m_142503_(ItemStack.f_41583_);
				PacketHandler.sendToServer(new OpenInventoryPacket.Arcs());
			}));

			// The journal tab is added only when the capability exists and hasUsedBlueLore is
			// true. It uses the sound-taking factory with index 3 and SoundEvents.f_11713_.
			SkiesPlayer.ifPresent(mc.f_91074_, (player) ->
			{
				if (player.hasUsedBlueLore())
					event.addListener((simpleFlag ? (InventoryButtonFactorySound) SimpleInventoryTabButton::new : (InventoryButtonFactorySound) InventoryTabButton::new).createWithSound(3, screen, screen.getClass() != BlueJournalScreen.class, inventoryTabCount++, (button) ->
					{
						// Acts only when m_41619_() is true for f_36096_.m_142621_(). It then
						// marks the lore as opened locally, sends OpenedLorePacket and opens the
						// journal.
						if (mc.f_91074_.f_36096_.m_142621_().m_41619_())
						{
							SkiesPlayer.ifPresent(mc.f_91074_, (skyPlayer) -> skyPlayer.setOpenedBlueLore(true));
							PacketHandler.sendToServer(new OpenedLorePacket());
							BlueJournalScreen.open(false);
						}
					}, SoundEvents.f_11713_));
			});

			// The perks tab depends on the local player's supporter rank. Because it is added
			// after the journal tab, its position is 2 without the journal and 3 with it.
			if (BlueSkies.ML_SUPPORTER.getRank(mc.f_91074_).hasPerks())
				event.addListener(buttonFactory.create(2, screen, screen.getClass() != PerksScreen.class, inventoryTabCount++, (button) ->
				{
					if (mc.f_91074_.f_36096_.m_142621_().m_41619_())
						mc.m_91152_(new PerksScreen());
				}));
		}
	}

	public static boolean areInventoryTabsVisible(Screen screen)
	{
		// Exact class comparisons, so subclasses of these screens get no tabs.
		return screen.getClass() == InventoryScreen.class || screen.getClass() == CreativeModeInventoryScreen.class || screen.getClass() == ArcsScreen.class || screen.getClass() == PerksScreen.class;
	}

	@SubscribeEvent
	public static void drawScreenEvent(ScreenEvent.DrawScreenEvent.Post event)
	{
		Screen screen = event.getScreen();
		if (screen instanceof TitleScreen)
		{
			if (BlueSkies.isIndevBuild())
			{
				VersionChecker.Status status = ForgeVersion.getStatus();

				String text = "This is a Blue Skies indev build; it may be extremely unfinished or unplayable.";
				String subtitle = "Please make sure you know what you are doing!";

				// The warning sits at y = 5, or at screen height - 25 when Forge's status is BETA
				// or BETA_OUTDATED. The subtitle goes 11 below it, so a height of 240 puts them at
				// 215 and 226.
				int height = status == VersionChecker.Status.BETA || status == VersionChecker.Status.BETA_OUTDATED ? screen.f_96544_ - 25 : 5;

				GuiComponent.m_93215_(event.getPoseStack(), mc.f_91062_, new TranslatableComponent(text).m_130940_(ChatFormatting.RED), screen.f_96543_ / 2, height, 16777215);
				GuiComponent.m_93215_(event.getPoseStack(), mc.f_91062_, new TranslatableComponent(subtitle).m_130944_(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE), screen.f_96543_ / 2, height + 11, 16777215);
			}
		}

		if (screen instanceof MerchantScreen tradeScreen)
			if (tradeScreen.m_6262_().m_40075_().size() >= 2 && tradeScreen.m_6262_().m_40075_().get(1) != null && tradeScreen.m_6262_().m_40075_().get(1).f_45312_.m_41720_() == SkiesItems.blue_journal)
				SkiesPlayer.ifPresent(mc.f_91074_, (player) ->
				{
					if (!player.hasUsedBlueLore())
						SkiesClientUtil.renderExclamation(event.getPoseStack(), screen.f_96543_ / 2 - 52, screen.f_96544_ / 2 - 40);
				});
	}

	@SubscribeEvent
	public static void cancelPotionShift(ScreenEvent.PotionShiftEvent event)
	{
		// Cancels every potion shift event, on any screen.
		event.setCanceled(true);
	}

	@SubscribeEvent
	@SuppressWarnings("deprecation")
	public static void onRenderToolTip(ItemTooltipEvent event)
	{
		ItemStack stack = event.getItemStack();

		if (stack != null)
		{
			List<Component> lore = event.getToolTip();

			if (stack.m_41720_() instanceof SpearItem)
			{
				// index ends at the last line whose key is the main-hand modifiers heading. If
				// none matches it stays 0, putting the spear lines at the top.
				int index = 0;
				for (int i = 0; i < event.getToolTip().size(); i++)
				{
					if (lore.get(i) instanceof TranslatableComponent && ((TranslatableComponent) lore.get(i)).m_131328_().equals("item.modifiers." + EquipmentSlot.MAINHAND.m_20751_()))
						index = i;
				}
				// All three inserts use the same index, so each pushes the previous one down. The
				// final order is when-thrown label, thrown damage, blank line: with the heading at
				// 3 the new lines take 3 to 5 and the heading moves to 6.
				lore.add(index, TextComponent.f_131282_);
				// Thrown damage comes from ToolUtils.getProjectileDamage with a base of 8.0 and
				// the spear's stick, formatted by ItemStack.f_41584_.
				lore.add(index, new TranslatableComponent("gui.blue_skies.item.spear.thrown_damage", ItemStack.f_41584_.format(ToolUtils.getProjectileDamage(8.0F, ((SpearItem) stack.m_41720_()).getStick()))).m_130940_(ChatFormatting.DARK_GREEN));
				lore.add(index, new TranslatableComponent("gui.blue_skies.item.spear.when_thrown").m_130940_(ChatFormatting.GRAY));
			}

			// This runs after the spear inserts, so position 1 refers to the already extended
			// list. With index 0 the line lands between the when-thrown label and the damage line.
			if (stack.m_41720_() instanceof IFalsiteItem && ((IFalsiteItem) stack.m_41720_()).isFalsiteCompatible(stack) && IFalsiteItem.hasUses(stack))
				lore.add(1, new TranslatableComponent("gui.blue_skies.item.falsite_uses", IFalsiteItem.getFalsiteUses(stack), IFalsiteItem.getMaxFalsiteUses(stack)).m_130940_(ChatFormatting.GRAY));
		}

	}

	@SubscribeEvent
	public static void onFogRender(EntityViewRenderEvent.RenderFogEvent event)
	{
		// Both storms are skipped while m_19941_ is true for either fluid tag.
		if (!mc.f_91074_.m_19941_(FluidTags.f_13131_) && !mc.f_91074_.m_19941_(FluidTags.f_13132_))
		{
			// Snow storm fog
			if (snowstormStrength > 2.0F && mc.f_91073_.m_46472_() == SkiesDimensions.everbrightKey())
			{
				RenderSystem.m_157445_(-8.0F);
				RenderSystem.m_157443_(240.0F + -snowstormStrength);
			}

			// Sand storm fog
			if (sandstormStrength > -8.0F && mc.f_91073_.m_46472_() == SkiesDimensions.everdawnKey())
			{
				RenderSystem.m_157445_(-8.0F);
				RenderSystem.m_157443_(220.0F + -sandstormStrength);
			}
		}
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event)
	{
		// Only the END phase counts, so clientTicks rises by one per tick even when the checks
		// below return early.
		if (event.phase != TickEvent.Phase.END)
			return;

		++clientTicks;

		Level world = mc.f_91073_;
		LocalPlayer player = mc.f_91074_;

		if (world == null || !world.f_46443_)
			return;

		if (player == null)
			return;

		// The shader message is sent once: shouldWarn is cleared on the first tick spent in a sky
		// dimension.
		if (IncompatHandler.Optifine.shouldWarn && SkiesDimensions.inSkyDimension(player))
		{
			player.m_6352_(IncompatHandler.Optifine.SHADER_MSG, Util.f_137441_);
			IncompatHandler.Optifine.shouldWarn = false;
		}

		SkiesPlayer.ifPresent(player, (skyPlayer) ->
		{
			skyPlayer.clientTick();
			// dungeonType is copied before m_7551_ runs, so the handler sees this tick's value.
			// Without a capability, the type from an earlier tick stays.
			dungeonAmbientSoundHandler.dungeonType = skyPlayer.getDungeonMusicId();
		});
		dungeonAmbientSoundHandler.m_7551_();

		if (SkiesDimensions.inSkyDimension(player))
			for (AmbientSoundHandler handler : player.f_108593_)
				if (handler instanceof BiomeAmbientSoundsHandler biomeSoundHandler)
				{

					Object2ObjectArrayMap<Biome, BiomeAmbientSoundsHandler.LoopSoundInstance> loopSounds = biomeSoundHandler.f_119633_;
					// Loops are faded when the dungeon type is set and not NONE, or when
					// m_20186_() + m_20192_() is below m_5736_() + 1.
					if ((dungeonAmbientSoundHandler.dungeonType != null && dungeonAmbientSoundHandler.dungeonType != SkiesDungeonType.NONE) || player.m_20186_() + player.m_20192_() < world.m_5736_() + 1)
					{
						ObjectCollection<BiomeAmbientSoundsHandler.LoopSoundInstance> values = loopSounds.values();
						values.forEach(BiomeAmbientSoundsHandler.LoopSoundInstance::m_119659_);
						// Entries are removed once m_7801_() is true or m_7769_() is at or below
						// 0, so the map empties as the loops finish.
						values.removeIf(AbstractTickableSoundInstance::m_7801_);
						values.removeIf((sound) -> sound.m_7769_() <= 0.0F);
					}
					else
					{
						ObjectCollection<BiomeAmbientSoundsHandler.LoopSoundInstance> values = loopSounds.values();
						values.removeIf((sound) -> sound.m_7769_() <= 0.0F);
						values.removeIf(AbstractTickableSoundInstance::m_7801_);
						// Every entry, including the current biome's, gets m_119659_ first. Then
						// only the current biome's entry gets m_119660_.
						Biome biome = player.f_19853_.m_7062_().m_47869_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						values.forEach(BiomeAmbientSoundsHandler.LoopSoundInstance::m_119659_);
						biome.m_47563_().ifPresent((soundEvent) ->
						{
							// If the biome has no entry yet, compute creates one with f_119573_ at
							// 0.01 and passes it to m_120367_ on mc.m_91106_(). A biome whose
							// m_47563_() is empty gets no entry.
							loopSounds.compute(biome, (b, s) ->
							{
								if (s == null)
								{
									s = new BiomeAmbientSoundsHandler.LoopSoundInstance(soundEvent);
									s.f_119573_ = 0.01f;
									mc.m_91106_().m_120367_(s);
								}

								s.m_119660_();
								return s;
							});
						});
					}
				}

		// Weather steps run only in the two sky dimensions. Elsewhere the method returns here and
		// inDungeon is not updated.
		boolean everbright = world.m_46472_() == SkiesDimensions.everbrightKey();
		boolean everdawn = world.m_46472_() == SkiesDimensions.everdawnKey();

		if (!everbright && !everdawn)
			return;

		if (everbright)
		{
			EVERBRIGHT_WEATHER_RENDERER.onUpdate();

			// Snowstorm
			Entity entity = mc.m_91288_();
			BlockPos blockpos = entity.m_142538_();
			// The cap is 210 when m_46470_() is true, the biome's precipitation is not NONE and
			// f_46440_ is above 0; every other case gives 200.
			float maxSnowStrength = world.m_46470_() == true && world.m_46857_(blockpos).m_47530_() != Biome.Precipitation.NONE && world.f_46440_ > 0.0F ? 210.0F : (!world.m_46470_() && world.f_46438_ > 0.0F) ? 200.0F : 200.0F;

			// By operator precedence this reads ((inDungeon or low y) and no sky light and
			// strength > 2) or strength > max. A strength of 210 under a cap of 200 therefore
			// drops one per tick back to 200.
			if ((inDungeon && world.m_45517_(LightLayer.SKY, blockpos) <= 0 || blockpos.m_123342_() < (world.m_5736_() + 1)) && world.m_45517_(LightLayer.SKY, blockpos) <= 0 && snowstormStrength > 2F || snowstormStrength > maxSnowStrength)
				snowstormStrength -= 1.0F;
			else if (world.m_45517_(LightLayer.SKY, blockpos) <= 12 && snowstormStrength > 160F)
				snowstormStrength -= 1F;
			else if (blockpos.m_123342_() < (world.m_5736_() + 1) && world.m_45517_(LightLayer.SKY, blockpos) <= 0 || !world.m_46471_() || !(snowstormStrength < maxSnowStrength))
			{
				if ((snowstormStrength > 2F && !world.m_46471_() && snowstormStrength <= maxSnowStrength) || (world.f_46438_ < 1.0F && snowstormStrength > 2F))
					snowstormStrength -= 1.0F;
			}
			else
				snowstormStrength += 1.0F;

		}
		else if (everdawn)
		{
			EVERDAWN_WEATHER_RENDERER.onUpdate();

			// Sandstorm
			Entity entity = mc.m_91288_();
			BlockPos blockpos = entity.m_142538_();
			Biome biome = world.m_46857_(blockpos);
			float min = -8.0F;
			// Sand strength stays within -8 and 200. The branches are tried in order, and at most
			// one step of 1 happens per tick.
			float max = 200.0F;

			if (blockpos.m_123342_() < (world.m_5736_() + 1) && world.m_45517_(LightLayer.SKY, blockpos) <= 0 && sandstormStrength > min)
				sandstormStrength -= 1F;
			else if (SkiesPlayerEvents.inBossFight(player) && sandstormStrength > 10F && world.m_45517_(LightLayer.SKY, blockpos) <= 5 && blockpos.m_123342_() >= (world.m_5736_() + 1))
				sandstormStrength -= 1F;
			else if (world.m_45517_(LightLayer.SKY, blockpos) <= 12 && sandstormStrength > 160F)
				sandstormStrength -= 1F;
			else if (world.f_46438_ > 0.0F && SkiesBiomes.SANDSTORM_APPLICABLE.contains(BiomeUtil.getKeyFromBiome(world, biome)) && sandstormStrength < max)
				sandstormStrength += 1F;
			else if ((sandstormStrength > min && !SkiesBiomes.SANDSTORM_APPLICABLE.contains(BiomeUtil.getKeyFromBiome(world, biome)) && sandstormStrength <= max) || (world.f_46438_ < 1.0F && sandstormStrength > min))
				sandstormStrength -= 1F;
		}
		// END DAWN WEATHER

		SkiesPlayer.ifPresent(player, skyPlayer -> inDungeon = skyPlayer.getDungeonMusicId() == SkiesDungeonType.NATURE);
	}

	private static class EverbrightRenderInfo extends DimensionSpecialEffects
	{
		public EverbrightRenderInfo()
		{
			super(185, true, DimensionSpecialEffects.SkyType.NORMAL, false, false);
		}

		@Override
		public Vec3 m_5927_(Vec3 color, float brightness)
		{
			// Each channel is scaled by brightness blended with a floor: red and green by 0.94b +
			// 0.06, blue by 0.91b + 0.09. At brightness 0 the colour keeps 6%, 6% and 9%; at 1 it
			// is unchanged.
			return color.m_82542_(brightness * 0.94F + 0.06F, brightness * 0.94F + 0.06F, brightness * 0.91F + 0.09F);
		}

		@Override
		public boolean m_5781_(int x, int z)
		{
			// Returns false for every x and z.
			return false;
		}

		@Override
		public IWeatherRenderHandler getWeatherRenderHandler()
		{
			return BrightWeatherRenderer.INSTANCE;
		}
	}

	/**
	 * Inherits the overworld effects and overrides only the weather and weather-particle handlers.
	 */
	private static class EverdawnRenderInfo extends DimensionSpecialEffects.OverworldEffects
	{
		@Override
		public IWeatherRenderHandler getWeatherRenderHandler()
		{
			return DawnWeatherRenderer.INSTANCE;
		}

		@Override
		public IWeatherParticleRenderHandler getWeatherParticleRenderHandler()
		{
			return DawnWeatherParticleRenderer.INSTANCE;
		}
	}

	public static class Panoramas
	{
		private static final ResourceLocation BRIGHT_BACKGROUND = BlueSkies.locate("textures/block/dirt_grass/turquoise_dirt.png");
		private static final ResourceLocation DAWN_BACKGROUND = BlueSkies.locate("textures/block/dirt_grass/lunar_dirt.png");
		private static final ResourceLocation PANORAMA_GRADIENT = BlueSkies.locate("textures/gui/panorama/panorama_overlay.png");
		private static final ResourceLocation PANORAMA_EMPTY = new ResourceLocation("textures/gui/title/background/panorama_overlay.png");

		private static Random rand = new Random();
		/**
		 * Doubles as the next key, so PANORAMAS keys run from 0 to panoramaCount - 1 without gaps.
		 * That is what lets setNewPanorama pick any entry with nextInt(panoramaCount).
		 */
		private static int panoramaCount = 0;

		private static record PanoramaData(ResourceLocation texture, ResourceLocation overlay, ResourceLocation menuBackground)
		{
		};

		protected static final Map<Integer, PanoramaData> PANORAMAS = new HashMap<>();

		protected static void setNewPanorama()
		{
			// Picks uniformly among the registered ids. A name registered twice gets two ids and
			// twice the chance.
			PanoramaData panorama = PANORAMAS.get(rand.nextInt(panoramaCount));

			// These are static fields, so the cube map, overlay and menu background change for
			// every screen that reads them afterwards.
			TitleScreen.f_96716_ = new CubeMap(panorama.texture);
			TitleScreen.f_96718_ = panorama.overlay;

			try
			{
				GuiComponent.f_93096_ = panorama.menuBackground;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		public static void registerPanoramas()
		{
			// Six Everbright entries (ids 0-5) and five Everdawn entries (ids 6-10), in call
			// order. Only the first three use the gradient overlay.
			register("calming_skies", true, true);
			register("snow_covered_pines", true, true);
			register("brisk_meadow", true, true);
			register("frostbitten_forest", true, false);
			register("peeking_ocean", true, false, BlueSkies.locate("textures/block/misc/midnight_sand.png"));
			register("nature_dungeon", true, false, BlueSkies.locate("textures/block/dungeon/nature_stonebrick.png"));

			register("shaded_woodlands", false, false);
			register("crystal_roughs", false, false, BlueSkies.locate("textures/block/misc/crystal_sand.png"));
			register("sunset_maple_forest", false, false);
			register("moonlit_reservoir", false, false);
			register("poison_dungeon", false, false, BlueSkies.locate("textures/block/dungeon/poison_stonebrick.png"));
		}

		public static void register(String panorama, boolean everbright, boolean shouldHaveGradient)
		{
			// When no background is given, the dimension's default dirt texture is used.
			ResourceLocation background = everbright ? BRIGHT_BACKGROUND : DAWN_BACKGROUND;
			register(panorama, everbright, shouldHaveGradient, background);
		}

		public static void register(String panorama, boolean everbright, boolean shouldHaveGradient, ResourceLocation background)
		{
			String prefix = everbright ? "everbright/" : "everdawn/";
			String panLoc = "textures/gui/panorama/";
			ResourceLocation gradient = shouldHaveGradient ? PANORAMA_GRADIENT : PANORAMA_EMPTY;
			// For example, register("brisk_meadow", true, true) stores the texture located at
			// textures/gui/panorama/everbright/brisk_meadow/panorama, with PANORAMA_GRADIENT and
			// BRIGHT_BACKGROUND.
			PANORAMAS.put(panoramaCount, new PanoramaData(BlueSkies.locate(panLoc + prefix + panorama + "/panorama"), gradient, background));
			panoramaCount++;
		}

	}

	public static interface InventoryButtonFactory
	{
		/**
		 * Matches the constructors of both tab button classes, so either can be chosen as a method
		 * reference. index is the fixed tab number passed above (0 inventory, 1 arcs, 2 perks, 3
		 * journal), while xPos comes from inventoryTabCount.
		 */
		Button create(int index, Screen screen, boolean enabled, int xPos, Button.OnPress action);
	}

	public static interface InventoryButtonFactorySound
	{
		/**
		 * Same as InventoryButtonFactory plus a sound; only the journal tab is built through it.
		 */
		Button createWithSound(int index, Screen screen, boolean enabled, int xPos, Button.OnPress action, SoundEvent sound);
	}
}
