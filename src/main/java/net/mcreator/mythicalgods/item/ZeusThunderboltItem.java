/*
 * A weapon item given 500 through m_41503_ that on use shoots a BoltEntity when world.m_5776_() is
 * false and hands back the held stack in a holder that WeaponsTest treats as success.
 */
package net.mcreator.mythicalgods.item;

import net.mcreator.mythicalgods.entity.BoltEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ZeusThunderboltItem extends Item {
	public ZeusThunderboltItem() {
		super(new Item.Properties().m_41503_(500));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		if (!world.m_5776_())
			BoltEntity.shoot(world, entity);
		return InteractionResultHolder.m_19090_(entity.m_21120_(hand));
	}
}
