// Stand-in for Forge 47 (not Forge): gives the mod being constructed its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
	private static IEventBus modEventBus;

	public static FMLJavaModLoadingContext get() {
		return INSTANCE;
	}

	public static void setModEventBus(IEventBus bus) {
		modEventBus = bus;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
