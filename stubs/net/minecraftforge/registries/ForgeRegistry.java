// Stand-in for Forge 47 (not Forge): a registry: ids to values, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgeRegistry<V> {
	static final Map<String, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
	final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	static <V> ForgeRegistry<V> named(String name) {
		return (ForgeRegistry<V>) ALL.computeIfAbsent(name, n -> new ForgeRegistry<>());
	}

	public static void clearAll() {
		ALL.values().forEach(registry -> registry.entries.clear());
	}

	public static void fireRegistration(IEventBus modBus) {
		List.copyOf(ALL.values()).forEach(registry -> modBus.post(new RegisterEvent(registry)));
	}

	public V getValue(ResourceLocation id) {
		return entries.get(id);
	}

	public ResourceLocation getKey(V value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Map<ResourceLocation, V> getEntries() {
		// Forge returns a set of entries keyed by ResourceKey; this returns a map copy with
		// unspecified order.
		return Map.copyOf(entries);
	}
}
