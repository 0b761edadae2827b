// Stand-in for Minecraft 1.20.1 (not the game): a status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
