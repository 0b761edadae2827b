// Stand-in for Minecraft 1.20.1 (not the game): a block face, here only the type of a capability's side.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
