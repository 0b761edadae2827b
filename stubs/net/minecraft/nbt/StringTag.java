// Stand-in for Minecraft 1.20.1 (not the game): a text NBT value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
	public static StringTag m_129297_(String value) {
		return new StringTag(value);
	}
}
