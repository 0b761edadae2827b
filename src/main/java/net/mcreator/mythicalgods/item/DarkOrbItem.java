/*
 * A plain item built from default properties, with nothing overridden.
 */
package net.mcreator.mythicalgods.item;

import net.minecraft.world.item.Item;

public class DarkOrbItem extends Item {
	public DarkOrbItem() {
		super(new Item.Properties());
	}
}
