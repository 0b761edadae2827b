// Stand-in for Minecraft 1.20.1 (not the game): turns a mob to face what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	private final Mob mob;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
		double dx = entity.m_20185_() - mob.m_20185_();
		double dy = entity.m_20186_() - mob.m_20186_();
		double dz = entity.m_20189_() - mob.m_20189_();
		mob.setRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90, (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
}
