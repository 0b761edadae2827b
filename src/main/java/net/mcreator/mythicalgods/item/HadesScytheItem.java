/*
 * A weapon item given 500 through m_41503_, whose m_7579_ override runs the scythe procedure on
 * the entity it receives, passing that entity's level and x, y, z.
 */
package net.mcreator.mythicalgods.item;

import net.mcreator.mythicalgods.procedures.HadesScytheLivingEntityIsHitWithToolProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class HadesScytheItem extends Item {
	public HadesScytheItem() {
		super(new Item.Properties().m_41503_(500));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Computed first and returned unchanged, so the procedure only adds to the base result.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		HadesScytheLivingEntityIsHitWithToolProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return retval;
	}
}
