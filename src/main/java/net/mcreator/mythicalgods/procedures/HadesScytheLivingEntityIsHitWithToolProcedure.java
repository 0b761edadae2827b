/*
 * On each hit, rolls a whole number from 1 to 5. Only a 5, a 1 in 5 chance, raises the given
 * living entity's health by 5 and shows 30 particles around the point.
 */
package net.mcreator.mythicalgods.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class HadesScytheLivingEntityIsHitWithToolProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 5) {
			if (entity instanceof LivingEntity _entity) {
				// The new value is the current health plus 5, so 12 becomes 17.
				_entity.m_21153_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 5);
			}
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123746_, x, y, z, 30, 3, 3, 3, 1);
		}
	}
}
