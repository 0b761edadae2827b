// Stand-in for Minecraft 1.20.1 (not the game): targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	private final PathfinderMob mob;
	private int timestamp;

	/**
	 * Ignores toIgnore; the game skips attackers of those classes.
	 */
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnore) {
		this.mob = mob;
	}

	@Override
	public void tick() {
		LivingEntity attacker = mob.getLastHurtByMob();
		if (attacker != null && attacker.m_6084_() && mob.getLastHurtByMobTimestamp() != timestamp) {
			timestamp = mob.getLastHurtByMobTimestamp();
			mob.m_6710_(attacker);
		}
	}
}
