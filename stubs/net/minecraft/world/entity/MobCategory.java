// Stand-in for Minecraft 1.20.1 (not the game): the category an entity type spawns in.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, MISC
}
