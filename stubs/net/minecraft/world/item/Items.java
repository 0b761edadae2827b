// Stand-in for Minecraft 1.20.1 (not the game): the vanilla items the mod uses.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42615_ = new Item(new Item.Properties());
}
