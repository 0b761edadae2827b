/*
 * Stages a delayed death sequence. It broadcasts a bold message at once, then queues countdown
 * messages at delays 20, 40, 60 and 80. At delay 100 it makes an explosion of power 15 with
 * ExplosionInteraction.MOB, followed by a mass summon around the death point. The DIVINE_ESSENCE
 * reward of 2 to 5 is written into slot 0 straight away, before any queued work runs. The queued
 * lambdas capture world and the coordinates from this call, so they act on the point where the
 * entity died.
 */
package net.mcreator.mythicalgods.procedures;

import net.mcreator.mythicalgods.MythicalGodsMod;
import net.mcreator.mythicalgods.init.MythicalGodsModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ZeusEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_6846_().m_240416_(
					Component.m_237113_("The Final Strike begins in 5 seconds.").m_130940_(ChatFormatting.BOLD), false);
		// All five tasks are queued now, with delays 20 apart, so they fire in the order 4, 3, 2,
		// 1, then the explosion.
		MythicalGodsMod.queueServerWork(20, () -> {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("4").m_130940_(ChatFormatting.BOLD), false);
		});
		MythicalGodsMod.queueServerWork(40, () -> {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("3").m_130940_(ChatFormatting.BOLD), false);
		});
		MythicalGodsMod.queueServerWork(60, () -> {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("2").m_130940_(ChatFormatting.BOLD), false);
		});
		MythicalGodsMod.queueServerWork(80, () -> {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("1").m_130940_(ChatFormatting.BOLD), false);
		});
		MythicalGodsMod.queueServerWork(100, () -> {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_254849_(null, x, y, z, 15, Level.ExplosionInteraction.MOB);
				}
			}
			// Summon 500 entities at random offsets within 7 blocks of the death position
			for (int index0 = 0; index0 < 500; index0++) {
				// These 500 tasks are queued from inside the delay-100 task, and each waits 2
				// more, so all the summons run together just after the explosion rather than
				// before it.
				MythicalGodsMod.queueServerWork(2, () -> {
					if (world instanceof ServerLevel _level) {
						// Each task draws its own offsets, whole numbers from -7 to 7 on each
						// axis, so summons can land on the same block. For example, offsets 3, -7
						// and 0 from (100, 64, 100) give (103, 57, 100).
						Entity entityToSpawn = EntityType.f_20465_.m_262496_(_level,
								BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7), y + Mth.m_216271_(RandomSource.m_216327_(), -7, 7), z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)),
								MobSpawnType.MOB_SUMMONED);
						// A summon can return null, so starting motion is cleared only on an
						// entity that was actually spawned.
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
						}
					}
				});
			}
		});
		{
			// This block runs at once during the death call, not after the countdown.
			final int _slotid = 0;
			final ItemStack _setstack = new ItemStack(MythicalGodsModItems.DIVINE_ESSENCE.get()).m_41777_();
			_setstack.m_41764_(net.minecraft.util.Mth.m_216271_(RandomSource.m_216327_(), 2, 5));
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
					_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
			});
		}
	}
}
