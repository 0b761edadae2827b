// Stand-in for Minecraft 1.20.1 (not the game): the key of an entry in a registry.
package net.minecraft.resources;

public record ResourceKey<T>(String registry, ResourceLocation location) {
}
