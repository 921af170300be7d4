// Stand-in for Minecraft's net.minecraft.client.Minecraft: the one client object, holding its player, level, screen, options and the client's parts; its resource manager reads the resource packs it was last reloaded with and runs its reload listeners over them; its resourcepacks folder holds the player's own packs.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft
{
	private static final Minecraft instance = new Minecraft();
	public final Options f_91066_ = new Options();
	public final Font f_91062_ = new Font();
	public final Gui f_91065_ = new Gui(this);
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final GameRenderer f_91063_ = new GameRenderer();
	public MultiPlayerGameMode f_91072_;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	private final Window window = new Window();
	private final SoundManager soundManager = new SoundManager();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	private final EntityModelSet entityModels = new EntityModelSet(new HashMap<>());
	private final ModelManager modelManager = new ModelManager();
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();
	private final ToastComponent toast = new ToastComponent(this);
	private final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
	private ResourceManager resourcePacks;
	private final Path resourcePacksFolder;
	private final ReloadableResourceManager resourceManager = new ReloadableResourceManager()
	{
		@Override
		public void m_7217_(PreparableReloadListener listener)
		{
			Minecraft.this.reloadListeners.add(listener);
		}

		@Override
		public Collection<ResourceLocation> m_6540_(String path, Predicate<String> filter)
		{
			// Before the first reloadResources, listings and lookups find nothing, unlike the
			// game, whose built-in pack is always there.
			return Minecraft.this.resourcePacks == null ? new ArrayList<>() : Minecraft.this.resourcePacks.m_6540_(path, filter);
		}

		@Override
		public List<Resource> m_7396_(ResourceLocation location) throws IOException
		{
			return Minecraft.this.resourcePacks == null ? new ArrayList<>() : Minecraft.this.resourcePacks.m_7396_(location);
		}

		@Override
		public void close()
		{
		}
	};
	/**
	 * Never set here, so pause stays false and frameTime 0.
	 */
	private boolean pause;
	private float frameTime;

	private Minecraft()
	{
		// The client's resourcepacks folder, a temporary one here (gone at exit).
		try
		{
			this.resourcePacksFolder = Files.createTempDirectory("resourcepacks");
			this.resourcePacksFolder.toFile().deleteOnExit();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static Minecraft m_91087_()
	{
		return instance;
	}

	public static boolean m_91085_()
	{
		return false;
	}

	/**
	 * As Forge's client does when a screen is set: the open event's listeners may keep the old
	 * screen or swap the new one; the old screen is closed and the new one set up.
	 */
	public void m_91152_(Screen screen)
	{
		ScreenOpenEvent event = new ScreenOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		screen = event.getScreen();
		if (this.f_91080_ != null)
			this.f_91080_.m_7861_();
		this.f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, this.window.m_85445_(), this.window.m_85446_());
	}

	/**
	 * As the client does each tick, with Forge's client tick event at its start and at its end: the
	 * open screen ticks, and the sound manager ticks its sounds.
	 */
	public void tick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (this.f_91080_ != null)
			this.f_91080_.m_96624_();
		this.soundManager.tick(this.pause);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public boolean m_91104_()
	{
		return this.pause;
	}

	public float m_91296_()
	{
		return this.frameTime;
	}

	public Window m_91268_()
	{
		return this.window;
	}

	public SoundManager m_91106_()
	{
		return this.soundManager;
	}

	public ItemRenderer m_91291_()
	{
		return this.itemRenderer;
	}

	public BlockRenderDispatcher m_91289_()
	{
		return this.blockRenderer;
	}

	public RenderBuffers m_91269_()
	{
		return this.renderBuffers;
	}

	public BlockEntityRenderDispatcher m_167982_()
	{
		return this.blockEntityRenderDispatcher;
	}

	public EntityModelSet m_167973_()
	{
		return this.entityModels;
	}

	public ModelManager getModelManager()
	{
		return this.modelManager;
	}

	public BlockColors m_91298_()
	{
		return this.blockColors;
	}

	public ItemColors getItemColors()
	{
		return this.itemColors;
	}

	public ToastComponent m_91300_()
	{
		return this.toast;
	}

	public ResourceManager m_91098_()
	{
		return this.resourceManager;
	}

	/**
	 * As the client does on a resource reload: its resource manager reads these packs, and each
	 * reload listener runs over them.
	 */
	public void reloadResources(ResourceManager packs)
	{
		this.resourcePacks = packs;
		for (PreparableReloadListener listener : this.reloadListeners)
			listener.m_5540_(CompletableFuture::completedFuture, this.resourceManager, InactiveProfiler.f_18554_, InactiveProfiler.f_18554_, Runnable::run, Runnable::run).join();
	}

	public Path getResourcePacksFolder()
	{
		return this.resourcePacksFolder;
	}

	public Entity m_91288_()
	{
		return this.f_91074_;
	}
}
