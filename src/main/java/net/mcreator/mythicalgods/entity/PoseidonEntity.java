/*
 * Defines a Monster that fights players in melee and calls PoseidonEntityDiesProcedure from
 * m_6667_; createAttributes supplies the values MythicalGodsModEntities registers for this type.
 */
package net.mcreator.mythicalgods.entity;

import net.mcreator.mythicalgods.procedures.PoseidonEntityDiesProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PoseidonEntity extends Monster {
	public PoseidonEntity(EntityType<PoseidonEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower priority numbers come first: melee at 1 in f_21345_, then retaliation at 2 ahead
		// of seeking the nearest Player at 3 in f_21346_.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	public void m_6667_(DamageSource source) {
		// super.m_6667_ runs first, so the procedure sees the entity after the inherited handling,
		// and if super throws the procedure does not run; it receives the level from m_9236_ and
		// the entity's three coordinates.
		super.m_6667_(source);
		PoseidonEntityDiesProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Poseidon sets 350 for f_22276_, second lowest after Apollo, and 10 for f_22281_, the
		// same as Athena.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 350);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}
}
