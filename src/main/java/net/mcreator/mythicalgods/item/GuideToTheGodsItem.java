/*
 * A plain item; its book opens through a right-click event instead.
 */
package net.mcreator.mythicalgods.item;

import net.minecraft.world.item.Item;

public class GuideToTheGodsItem extends Item {
	public GuideToTheGodsItem() {
		super(new Item.Properties());
	}
}
