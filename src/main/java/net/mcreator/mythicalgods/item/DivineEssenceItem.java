/*
 * A plain item with default properties and no overridden methods.
 */
package net.mcreator.mythicalgods.item;

import net.minecraft.world.item.Item;

public class DivineEssenceItem extends Item {
	public DivineEssenceItem() {
		super(new Item.Properties());
	}
}
