/*
 * Handles a death at the given point. On the server side it makes an explosion of power 10 that
 * uses ExplosionInteraction.NONE and sends 1000 particles spread 10 blocks on each axis at speed
 * 0.75. It then writes 2 to 4 DIVINE_ESSENCE into slot 0 of the entity's item handler.
 */
package net.mcreator.mythicalgods.procedures;

import net.mcreator.mythicalgods.init.MythicalGodsModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class PoseidonEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_254849_(null, x, y, z, 10, Level.ExplosionInteraction.NONE);
			}
		}
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123795_, x, y, z, 1000, 10, 10, 10, 0.75);
		{
			final int _slotid = 0;
			final ItemStack _setstack = new ItemStack(MythicalGodsModItems.DIVINE_ESSENCE.get()).m_41777_();
			// The upper bound here is 4, so the count is 2, 3 or 4, one lower at most than the
			// Ares, Hades and Zeus drops.
			_setstack.m_41764_(net.minecraft.util.Mth.m_216271_(RandomSource.m_216327_(), 2, 4));
			// The lambda runs only when the capability is present, and a handler that cannot be
			// modified is skipped, so no essence is given in either case.
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
					_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
			});
		}
	}
}
