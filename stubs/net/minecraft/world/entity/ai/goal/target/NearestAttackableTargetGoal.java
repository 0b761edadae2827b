// Stand-in for Minecraft 1.20.1 (not the game): while the mob has no live target, targets the nearest live entity of a class
// within its follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
	}

	@Override
	public void tick() {
		if (mob.m_5448_() != null && mob.m_5448_().m_6084_())
			return;
		double range = mob.getAttributeValue(Attributes.f_22277_);
		mob.m_6710_(mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range), e -> e != mob && e.m_6084_() && e.m_20280_(mob) <= range * range)
				.stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob))).orElse(null));
	}
}
