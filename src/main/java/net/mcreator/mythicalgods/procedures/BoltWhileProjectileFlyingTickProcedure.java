/*
 * Each call sends 5 particles around the given point with a spread of 3 on each axis and speed 1;
 * on a level that is not a ServerLevel nothing happens.
 */
package net.mcreator.mythicalgods.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class BoltWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_175830_, x, y, z, 5, 3, 3, 3, 1);
	}
}
