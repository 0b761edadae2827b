/*
 * Item with default properties and no behaviour beyond the base Item class.
 */
package net.mcreator.mythicalgods.item;

import net.minecraft.world.item.Item;

public class MythicalGodsIconItem extends Item {
	public MythicalGodsIconItem() {
		super(new Item.Properties());
	}
}
