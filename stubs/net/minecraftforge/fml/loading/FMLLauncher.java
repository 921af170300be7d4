// Stand-in for the host's start-up (Forge on ModLauncher): finds and constructs the @Mod class, fills the registries and runs the setup events; runs the data generators, or starts a server with its levels.
package net.minecraftforge.fml.loading;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.StaticTagHelper;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ForgeModelBakery;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class FMLLauncher
{
	private static final String MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod;";
	public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
	public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();
	public static final List<RepositorySource> PACK_FINDERS = new ArrayList<>();

	/**
	 * Arguments: "--dist dedicated_server" starts as a server, which starts and stops a world with
	 * seed 0; the client is the default. "--data <folder>" runs the mods' data generators into that
	 * folder instead.
	 */
	public static void main(String[] args) throws Exception
	{
		Path dataOutput = null;
		for (int i = 0; i + 1 < args.length; i++)
			if (args[i].equals("--dist"))
				FMLEnvironment.dist = Dist.valueOf(args[i + 1].toUpperCase());
			else if (args[i].equals("--data"))
				dataOutput = Paths.get(args[i + 1]);
		List<Object> mods = load();
		if (dataOutput != null)
		{
			System.out.println("Data run wrote " + runData(dataOutput) + " files to " + dataOutput);
			System.exit(0);
		}
		System.out.println("Loaded " + mods.size() + " mod(s) as " + FMLEnvironment.dist);
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries())
			System.out.println("registry " + registry.getRegistryName() + ": " + registry.getValues().size() + " entries");
		if (FMLEnvironment.dist.isClient())
			System.out.println("entity renderers: " + ENTITY_RENDERERS.size());
		else
		{
			// A dedicated server starts a world once loading is done; here it stops again at once.
			MinecraftServer server = startServer(0L);
			server.forgeGetWorldMap().forEach((dimension, level) -> System.out.println("level " + dimension.m_135782_() + ": " + level.m_7726_().m_8481_().getClass().getName()));
			stopServer(server);
		}
		// The game stays up until the player quits; here it quits once loading is done.
		System.exit(0);
	}

	/**
	 * Does what the host does at start-up: constructs each @Mod class found beside a
	 * META-INF/mods.toml, posts the capability registration event, each registry's register event
	 * and the attribute creation event, loads the registered configs (client configs on the client
	 * only), then posts the setup events; on the client also its load events and the first
	 * resource load.
	 */
	public static List<Object> load() throws Exception
	{
		List<Object> mods = new ArrayList<>();
		for (String className : findModClasses())
		{
			// Mods are constructed one by one in the order they are found, where Forge first sorts
			// them by their dependencies.
			Class<?> modClass = Class.forName(className);
			ModLoadingContext.get().setActiveNamespace(modClass.getAnnotation(Mod.class).value());
			mods.add(modClass.getConstructor().newInstance());
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// The game's own blocks and items exist before any mod registers its own.
		Class.forName(Blocks.class.getName());
		Class.forName(Items.class.getName());
		// Forge's own mod makes its common tags at start-up, so data can name them.
		Class.forName(Tags.Blocks.class.getName());
		Class.forName(Tags.Items.class.getName());
		modBus.post(new RegisterCapabilitiesEvent());
		Class.forName(ForgeRegistries.class.getName());
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries())
			modBus.post(newRegisterEvent(registry));
		ForgeHooks.modifyAttributes();
		// Server configs load here at start-up too, where Forge loads them only when a server
		// starts, from the world's serverconfig folder.
		for (ModConfig config : ModLoadingContext.get().getConfigs())
			if (config.getType() != ModConfig.Type.CLIENT || FMLEnvironment.dist.isClient())
				modBus.post(new ModConfigEvent.Loading(config));
		modBus.post(new FMLCommonSetupEvent());
		// A dedicated server gets no FMLDedicatedServerSetupEvent here, which Forge posts in place
		// of the client set-up.
		if (FMLEnvironment.dist.isClient())
		{
			// As the client's start-up: the pack finders and particle providers, the client set-up,
			// then the models to load, and the first resource load.
			modBus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, PACK_FINDERS::add));
			modBus.post(new ParticleFactoryRegisterEvent());
			modBus.post(new FMLClientSetupEvent());
			modBus.post(new ModelRegistryEvent());
			loadResources();
		}
		// InterModEnqueueEvent, InterModProcessEvent and FMLLoadCompleteEvent, which Forge posts
		// after the setup events, are never posted here.
		return mods;
	}

	/**
	 * As Forge's data run, once the mods are loaded: while Forge says the data generators run, the
	 * mods add their providers to one generator, which runs them all into that folder; how many
	 * files they wrote.
	 */
	public static long runData(Path output) throws IOException
	{
		DatagenModLoader.setRunningDataGen(true);
		DataGenerator generator = new DataGenerator(output, List.of());
		try
		{
			FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper()));
			generator.m_123917_();
		}
		finally
		{
			DatagenModLoader.setRunningDataGen(false);
		}
		return generator.writtenCount();
	}

	/**
	 * As Minecraft does for a world: makes the server with that seed, lets the mods add their
	 * dimensions and change the villagers' trades, makes a level for the overworld and for each
	 * dimension, runs the mods' reload listeners over the data packs, then loads each level.
	 */
	public static MinecraftServer startServer(long seed)
	{
		MinecraftServer server = new MinecraftServer(seed);
		MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
		VillagerTradingManager.loadTrades();
		Map<ResourceKey<Level>, ServerLevel> levels = server.forgeGetWorldMap();
		// The default world's overworld, with no structures of its own here.
		levels.put(Level.f_46428_, new ServerLevel(server, Level.f_46428_, seed, new NoiseBasedChunkGenerator(null, seed, new StructureSettings(Optional.empty(), Map.of()))));
		MappedRegistry<LevelStem> dimensions = server.m_129910_().m_5961_().m_64663_();
		for (LevelStem stem : dimensions)
		{
			ResourceKey<Level> dimension = ResourceKey.m_135785_(Registry.f_122819_, dimensions.m_7981_(stem));
			levels.put(dimension, new ServerLevel(server, dimension, seed, stem.m_63990_()));
		}
		// As the game sets a new world's spawn: its search finds no land in this overworld, so the
		// spawn is the middle of the chunk at the origin, at the spawn height of 64.
		levels.get(Level.f_46428_).setDefaultSpawnPos(new BlockPos(8, 64, 8), 0.0F);
		loadData(server);
		for (ServerLevel level : levels.values())
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(level));
		// ServerStartingEvent and ServerStartedEvent, which Forge posts once the levels are
		// loaded, are not posted here.
		return server;
	}

	/**
	 * As the server does with the data packs, at its start and on each reload: the mods add their
	 * reload listeners to the server's own, which all run over the game's data and the mods'.
	 */
	private static void loadData(MinecraftServer server)
	{
		AddReloadListenerEvent reload = new AddReloadListenerEvent();
		reload.addListener(server.m_129894_());
		reload.addListener(server.m_129889_());
		MinecraftForge.EVENT_BUS.post(reload);
		ResourceManager dataPacks = folderPacks(packFolders("data", server.getDatapacksFolder()));
		// Tags come first, as the recipes and the mods' data may name them.
		StaticTagHelper.bindAll(dataPacks);
		// The server's own loot tables load with the data packs.
		server.m_129898_().m_5540_(CompletableFuture::completedFuture, dataPacks, InactiveProfiler.f_18554_, InactiveProfiler.f_18554_, Runnable::run, Runnable::run).join();
		for (PreparableReloadListener listener : reload.getListeners())
			listener.m_5540_(CompletableFuture::completedFuture, dataPacks, InactiveProfiler.f_18554_, InactiveProfiler.f_18554_, Runnable::run, Runnable::run).join();
	}

	/**
	 * As the reload command does: the data packs load again, and are sent to every player.
	 */
	public static void reload(MinecraftServer server)
	{
		loadData(server);
		MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), null));
	}

	/**
	 * As the player list does when a player joins: the player, made at the overworld's spawn
	 * position, loads what it saved here before; on
	 * the client this machine's client joins as the player and is sent its advancements; the data
	 * packs are sent to the player, who is added to the player list and to the overworld, then
	 * logged in.
	 */
	public static ServerPlayer logIn(MinecraftServer server, String name)
	{
		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		ServerPlayer player = new ServerPlayer(server, overworld, new GameProfile(null, name));
		server.m_6846_().load(player);
		if (FMLEnvironment.dist.isClient())
		{
			new ClientPacketListener(Minecraft.m_91087_()).join(overworld, player);
			player.m_8960_().sendToClient();
		}
		MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), player));
		server.m_6846_().m_11314_().add(player);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/**
	 * As the server does when a player's connection closes.
	 */
	public static void logOut(MinecraftServer server, ServerPlayer player)
	{
		server.m_6846_().remove(player);
	}

	/**
	 * As the server does once it has stopped.
	 */
	public static void stopServer(MinecraftServer server)
	{
		// Only the stopped event is posted, where Forge posts ServerStoppingEvent first, and the
		// levels get no WorldEvent.Unload here.
		MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
	}

	/**
	 * The data/ or assets/ folders to be read as folder packs, in this order: the game's own (host/
	 * beside the stand-ins), the mods' on the class path, then that of each pack folder found in the
	 * world's datapacks or the client's resourcepacks folder, as the game takes up the packs there.
	 */
	private static List<Path> packFolders(String folder, Path foundPacks)
	{
		List<Path> packs = new ArrayList<>();
		try
		{
			for (String root : List.of("host/" + folder, folder))
				for (URL url : Collections.list(FMLLauncher.class.getClassLoader().getResources(root)))
					if (url.getProtocol().equals("file"))
						packs.add(Paths.get(URI.create(url.toString())));
			try (Stream<Path> found = Files.list(foundPacks))
			{
				found.sorted().map(pack -> pack.resolve(folder)).filter(Files::isDirectory).forEach(packs::add);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return packs;
	}

	/**
	 * Folder packs, each holding namespace folders; a file found in several is listed once and read
	 * from each, later packs last.
	 */
	private static ResourceManager folderPacks(List<Path> packs)
	{
		return new ResourceManager()
		{
			@Override
			public Collection<ResourceLocation> m_6540_(String path, Predicate<String> filter)
			{
				Set<ResourceLocation> found = new TreeSet<>();
				for (Path pack : packs)
					try (Stream<Path> namespaces = Files.list(pack))
					{
						for (Path namespace : (Iterable<Path>) namespaces.filter(p -> Files.isDirectory(p.resolve(path)))::iterator)
							try (Stream<Path> files = Files.walk(namespace.resolve(path)))
							{
								files.filter(file -> Files.isRegularFile(file) && filter.test(file.getFileName().toString())).forEach(file -> found.add(new ResourceLocation(namespace.getFileName().toString(), namespace.relativize(file).toString().replace('\\', '/'))));
							}
					}
					catch (IOException e)
					{
						throw new UncheckedIOException(e);
					}
				return found;
			}

			@Override
			public List<Resource> m_7396_(ResourceLocation location) throws IOException
			{
				List<Resource> resources = new ArrayList<>();
				for (Path pack : packs)
				{
					Path file = pack.resolve(location.m_135827_()).resolve(location.m_135815_());
					if (!Files.isRegularFile(file))
						continue;
					byte[] bytes = Files.readAllBytes(file);
					resources.add(new Resource()
					{
						@Override
						public InputStream m_6679_()
						{
							return new ByteArrayInputStream(bytes);
						}

						@Override
						public void close()
						{
						}
					});
				}
				return resources;
			}
		};
	}

	/**
	 * As the client does on each resource load (at start-up, and when the packs are reloaded): runs
	 * the resource reload listeners over the assets/ folders of the class path and of the client's
	 * resource packs, stitches the block and chest atlases, bakes the models, bakes the registered model layers
	 * and makes each registered entity and block entity renderer from them.
	 */
	public static void loadResources()
	{
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Minecraft mc = Minecraft.m_91087_();
		mc.reloadResources(folderPacks(packFolders("assets", mc.getResourcePacksFolder())));
		ModelManager models = mc.getModelManager();
		for (ResourceLocation atlas : List.of(InventoryMenu.f_39692_, Sheets.f_110740_))
			modBus.post(new TextureStitchEvent.Pre(models.getAtlas(atlas), models.getAtlas(atlas).sprites()));
		modBus.post(new ModelBakeEvent(models, models.bake(ForgeModelBakery.getSpecialModels())));
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		Map<ModelLayerLocation, LayerDefinition> baked = new LinkedHashMap<>();
		layers.forEach((location, supplier) -> baked.put(location, supplier.get()));
		mc.m_167973_().load(baked);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityRenderDispatcher(), mc.m_91291_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
		ENTITY_RENDERERS.clear();
		providers.forEach((type, provider) -> ENTITY_RENDERERS.put(type, provider.m_174009_(context)));
		BLOCK_ENTITY_RENDERERS.clear();
		BLOCK_ENTITY_RENDERERS.putAll(BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static RegistryEvent.Register<?> newRegisterEvent(ForgeRegistry<?> registry)
	{
		return new RegistryEvent.Register(registry);
	}

	private static List<String> findModClasses() throws IOException
	{
		List<String> found = new ArrayList<>();
		Enumeration<URL> tomls = FMLLauncher.class.getClassLoader().getResources("META-INF/mods.toml");
		while (tomls.hasMoreElements())
		{
			URL toml = tomls.nextElement();
			// Only folders on the class path are searched, so a mod packed in a jar is not found,
			// unlike Forge, which loads mod jars.
			if (!toml.getProtocol().equals("file"))
				continue;
			Path root;
			try
			{
				root = Paths.get(toml.toURI()).getParent().getParent();
			}
			catch (Exception e)
			{
				continue;
			}
			try (Stream<Path> files = Files.walk(root))
			{
				for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator)
				{
					String name = modClassName(file);
					if (name != null)
						found.add(name);
				}
			}
		}
		return found;
	}

	private static String modClassName(Path classFile) throws IOException
	{
		try (InputStream in = Files.newInputStream(classFile))
		{
			ClassReader reader = new ClassReader(in);
			boolean[] isMod = new boolean[1];
			reader.accept(new ClassVisitor(Opcodes.ASM9)
			{
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible)
				{
					isMod[0] |= descriptor.equals(MOD_ANNOTATION);
					return null;
				}
			}, ClassReader.SKIP_CODE);
			return isMod[0] ? reader.getClassName().replace('/', '.') : null;
		}
	}
}
