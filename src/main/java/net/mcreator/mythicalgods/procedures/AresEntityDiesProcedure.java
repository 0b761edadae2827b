/*
 * Runs the effects of a death at the given point. On the server side it makes an explosion of
 * power 8 that uses ExplosionInteraction.NONE and sends a burst of 500 particles spread 10, 20 and
 * 10 blocks on the three axes at speed 0.5. Last, it writes a reward of 2 to 5 DIVINE_ESSENCE into
 * slot 0 of the entity's item handler.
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

public class AresEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before the explosion, because the reward step needs it.
		if (entity == null)
			return;
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_254849_(null, x, y, z, 8, Level.ExplosionInteraction.NONE);
			}
		}
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123798_, x, y, z, 500, 10, 20, 10, 0.5);
		{
			final int _slotid = 0;
			final ItemStack _setstack = new ItemStack(MythicalGodsModItems.DIVINE_ESSENCE.get()).m_41777_();
			// A whole count from 2 to 5, both included.
			_setstack.m_41764_(net.minecraft.util.Mth.m_216271_(RandomSource.m_216327_(), 2, 5));
			// The new stack replaces whatever slot 0 holds. If the entity exposes no item handler,
			// or one that cannot be set, nothing is given and no error is raised.
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
					_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
			});
		}
	}
}
