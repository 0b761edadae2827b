// Stand-in only (no such class in the game): one thing a player would see or hear in a level, kept
// so that the example can print it and tests can read it. kind: particle, sound, chat, explosion,
// spawn, damage, death, effect or weather; what: its type or text; amount: count, damage, strength
// or duration; entity: the one it happened to, if any.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Seen(String kind, String what, double amount, Entity entity) {
}
