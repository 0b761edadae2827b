// Stand-in for Minecraft 1.20.1 (not the game): a lightning bolt. On its first tick it strikes every live living entity
// within 3 blocks (sets it on fire, hurts it by 5 with lightning damage), then leaves the level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		for (LivingEntity entity : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(3), LivingEntity::m_6084_)) {
			entity.m_20254_(8);
			entity.m_6469_(m_269291_().lightningBolt(), 5);
		}
		discard();
	}
}
