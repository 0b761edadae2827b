/*
 * Plain item: default properties, no methods overridden, nothing else added.
 */
package net.mcreator.mythicalgods.item;

import net.minecraft.world.item.Item;

public class StormCoreItem extends Item {
	public StormCoreItem() {
		super(new Item.Properties());
	}
}
