// Stand-in for Minecraft 1.20.1 (not the game): a value that NBT data can hold.
package net.minecraft.nbt;

public interface Tag {
}
