// Stand-in for the host's start-up (Forge on ModLauncher): finds and constructs the @Mod class, fills the registries and runs the setup events.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class FMLLauncher
{
	private static final String MOD_ANNOTATION = "Lnet/minecraftforge/fml/common/Mod;";
	public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new LinkedHashMap<>();

	/**
	 * Arguments: "--dist dedicated_server" starts as a server; the client is the default.
	 */
	public static void main(String[] args) throws Exception
	{
		for (int i = 0; i + 1 < args.length; i++)
			if (args[i].equals("--dist"))
				FMLEnvironment.dist = Dist.valueOf(args[i + 1].toUpperCase());
		List<Object> mods = load();
		System.out.println("Loaded " + mods.size() + " mod(s) as " + FMLEnvironment.dist);
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries())
			System.out.println("registry " + registry.getRegistryName() + ": " + registry.getValues().size() + " entries");
		if (FMLEnvironment.dist.isClient())
			System.out.println("entity renderers: " + ENTITY_RENDERERS.size());
		// The game stays up until the player quits; here it quits once loading is done.
		System.exit(0);
	}

	/**
	 * Does what the host does at start-up: constructs each @Mod class found beside a
	 * META-INF/mods.toml, posts the capability registration event, each registry's register event
	 * and the attribute creation event, loads the registered configs (client configs on the client
	 * only), then posts the setup events.
	 */
	public static List<Object> load() throws Exception
	{
		List<Object> mods = new ArrayList<>();
		for (String className : findModClasses())
		{
			Class<?> modClass = Class.forName(className);
			ModLoadingContext.get().setActiveNamespace(modClass.getAnnotation(Mod.class).value());
			mods.add(modClass.getConstructor().newInstance());
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// The game's own blocks and items exist before any mod registers its own.
		Class.forName(Blocks.class.getName());
		Class.forName(Items.class.getName());
		modBus.post(new RegisterCapabilitiesEvent());
		Class.forName(ForgeRegistries.class.getName());
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries())
			modBus.post(newRegisterEvent(registry));
		ForgeHooks.modifyAttributes();
		for (ModConfig config : ModLoadingContext.get().getConfigs())
			if (config.getType() != ModConfig.Type.CLIENT || FMLEnvironment.dist.isClient())
				modBus.post(new ModConfigEvent.Loading(config));
		modBus.post(new FMLCommonSetupEvent());
		if (FMLEnvironment.dist.isClient())
		{
			modBus.post(new FMLClientSetupEvent());
			buildEntityRenderers(modBus);
		}
		return mods;
	}

	/**
	 * As the client does on resource load: bakes the registered model layers and makes each
	 * registered entity renderer from them.
	 */
	private static void buildEntityRenderers(IEventBus modBus)
	{
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		Map<ModelLayerLocation, LayerDefinition> baked = new LinkedHashMap<>();
		layers.forEach((location, supplier) -> baked.put(location, supplier.get()));
		Minecraft mc = Minecraft.m_91087_();
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityRenderDispatcher(), mc.m_91291_(), mc.m_91098_(), new EntityModelSet(baked), mc.f_91062_);
		ENTITY_RENDERERS.clear();
		providers.forEach((type, provider) -> ENTITY_RENDERERS.put(type, provider.m_174009_(context)));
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
