// Stand-in for Minecraft 1.20.1 (not the game): a player: an inventory with a selected slot whose stacks tick each tick,
// attacking (a player-attack hit that, if it lands, calls the held item's hurtEnemy) and using the
// held item (RightClickItem is posted; unless it is cancelled, the item's use runs).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
	public final ItemStack[] inventory = new ItemStack[36];
	public int selected;

	public Player(Level level) {
		super(EntityType.PLAYER, level);
		Arrays.fill(inventory, ItemStack.f_41583_);
	}

	@Override
	public ItemStack getItemBySlot(int slot) {
		return slot == 0 ? inventory[selected] : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(int slot, ItemStack stack) {
		if (slot == 0)
			inventory[selected] = stack;
		else
			super.setItemSlot(slot, stack);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		for (int slot = 0; slot < inventory.length; slot++) {
			if (!inventory[slot].isEmpty())
				inventory[slot].m_41720_().m_6883_(inventory[slot], m_9236_(), this, slot, slot == selected);
		}
	}

	public void attack(Entity target) {
		ItemStack held = m_21120_(InteractionHand.MAIN_HAND);
		if (target.m_6469_(m_269291_().playerAttack(this), (float) getAttributeValue(Attributes.f_22281_)) && target instanceof LivingEntity living && !held.isEmpty())
			held.m_41720_().m_7579_(held, living, this);
	}

	public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.isEmpty() || MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand)))
			return InteractionResultHolder.pass(stack);
		return stack.m_41720_().m_7203_(m_9236_(), this, hand);
	}
}
