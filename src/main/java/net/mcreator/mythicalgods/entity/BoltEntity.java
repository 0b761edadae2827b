/*
 * Defines a projectile built on AbstractArrow that runs BoltWhileProjectileFlyingTickProcedure at
 * its own position on each m_8119_ call while f_36703_ is false; shoot creates one from a shooter
 * and adds it to the world.
 */
package net.mcreator.mythicalgods.entity;

import net.mcreator.mythicalgods.init.MythicalGodsModEntities;
import net.mcreator.mythicalgods.procedures.BoltWhileProjectileFlyingTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BoltEntity extends AbstractArrow {
	public BoltEntity(EntityType<? extends BoltEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * shoot uses this shooter constructor; the two-argument one matches the factory
	 * MythicalGodsModEntities gives the BOLT type.
	 */
	public BoltEntity(EntityType<? extends BoltEntity> type, LivingEntity entity, Level world) {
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
			BoltWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	public static BoltEntity shoot(Level world, LivingEntity entity) {
		BoltEntity entityarrow = new BoltEntity(MythicalGodsModEntities.BOLT.get(), entity, world);
		// The aim comes from the shooter's own m_146909_ and m_146908_ values.
		entityarrow.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0, 3, 0);
		world.m_7967_(entityarrow);
		return entityarrow;
	}
}
