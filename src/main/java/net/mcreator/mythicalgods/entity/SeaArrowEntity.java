/*
 * Defines a projectile built on AbstractArrow that runs SeaArrowWhileProjectileFlyingTickProcedure
 * at its own position on each m_8119_ call while f_36703_ is false; shoot creates one from a
 * shooter and adds it to the world.
 */
package net.mcreator.mythicalgods.entity;

import net.mcreator.mythicalgods.init.MythicalGodsModEntities;
import net.mcreator.mythicalgods.procedures.SeaArrowWhileProjectileFlyingTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SeaArrowEntity extends AbstractArrow {
	public SeaArrowEntity(EntityType<? extends SeaArrowEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * shoot uses this shooter constructor; the two-argument one matches the factory
	 * MythicalGodsModEntities gives the SEA_ARROW type.
	 */
	public SeaArrowEntity(EntityType<? extends SeaArrowEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The procedure runs after super.m_8119_, so it sees the position after the inherited
		// update.
		if (!this.f_36703_)
			SeaArrowWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	public static SeaArrowEntity shoot(Level world, LivingEntity entity) {
		SeaArrowEntity entityarrow = new SeaArrowEntity(MythicalGodsModEntities.SEA_ARROW.get(), entity, world);
		// The aim comes from the shooter's own m_146909_ and m_146908_ values.
		entityarrow.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0, 3, 0);
		world.m_7967_(entityarrow);
		return entityarrow;
	}
}
