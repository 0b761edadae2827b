/*
 * Handles a death at the given point without any explosion. On a server level it sends 5000
 * particles spread 10 blocks on each axis at speed 0.6. It then places a stack of 2 to 5
 * DIVINE_ESSENCE in slot 0 of the entity's item handler.
 */
package net.mcreator.mythicalgods.procedures;

import net.mcreator.mythicalgods.init.MythicalGodsModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class HadesEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any particles are sent, since the reward step needs
		// it.
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123745_, x, y, z, 5000, 10, 10, 10, 0.6);
		{
			final int _slotid = 0;
			final ItemStack _setstack = new ItemStack(MythicalGodsModItems.DIVINE_ESSENCE.get()).m_41777_();
			// Mth.m_216271_ draws a whole count from 2 to 5 with both ends included, giving 4
			// possible stack sizes.
			_setstack.m_41764_(Mth.m_216271_(RandomSource.m_216327_(), 2, 5));
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
					_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
			});
		}
	}
}
