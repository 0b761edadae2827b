// Stand-in for Forge 47 (not Forge): FML's part in loading one mod. load() starts a fresh game: it sets the
// mod event bus, constructs the @Mod class, registers every @Mod.EventBusSubscriber class found in
// the mod's package on the classpath for its bus and side, then fires registration, attribute
// creation and, on the client, renderer registration.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ModLoader {
	public static Object load(Class<?> modClass, Dist dist) throws Exception {
		MinecraftForge.EVENT_BUS.clear();
		ForgeRegistry.clearAll();
		DefaultAttributes.clear();
		EntityRenderers.PROVIDERS.clear();
		Minecraft.m_91087_().m_91152_(null);
		Language.load(modClass.getAnnotation(Mod.class).value());

		IEventBus modBus = new IEventBus();
		FMLJavaModLoadingContext.setModEventBus(modBus);
		Object mod = modClass.getConstructor().newInstance();
		for (Class<?> type : classesIn(modClass.getPackageName())) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		ForgeRegistry.fireRegistration(modBus);
		modBus.post(new EntityAttributeCreationEvent());
		if (dist == Dist.CLIENT)
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
		return mod;
	}

	private static List<Class<?>> classesIn(String packageName) throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// Only directories under the mod class's own package are searched and jar URLs are
		// skipped, whereas Forge finds EventBusSubscriber classes by scanning the whole mod file.
		for (URL url : Collections.list(loader.getResources(packageName.replace('.', '/')))) {
			if (!url.getProtocol().equals("file"))
				continue;
			Path root = Path.of(url.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(packageName + "." + name.substring(0, name.length() - 6), false, loader));
				}
			}
		}
		return classes;
	}
}
