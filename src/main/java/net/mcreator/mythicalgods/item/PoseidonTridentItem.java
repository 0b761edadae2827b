/*
 * A weapon item given 500 through m_41503_ that fires a SeaArrowEntity on use and, through
 * m_6883_, runs the trident procedure for whatever entity carries it; WeaponsTest expects one tick
 * in any slot to give three effects.
 */
package net.mcreator.mythicalgods.item;

import net.mcreator.mythicalgods.entity.SeaArrowEntity;
import net.mcreator.mythicalgods.procedures.PoseidonTridentItemInInventoryTickProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PoseidonTridentItem extends Item {
	public PoseidonTridentItem() {
		super(new Item.Properties().m_41503_(500));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The arrow is shot only when m_5776_ is false; the held stack is returned either way.
		if (!world.m_5776_())
			SeaArrowEntity.shoot(world, entity);
		return InteractionResultHolder.m_19090_(entity.m_21120_(hand));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Runs after the base update and receives only the carrier, not the stack or slot.
		PoseidonTridentItemInInventoryTickProcedure.execute(entity);
	}
}
