/*
 * Runs an Athena boss fight from two Forge event handlers: a per-tick handler that advances timed
 * abilities and starts new ones, and a hurt handler that scales incoming damage while the Aegis or
 * Wrath timers run. All ability state lives in the entity's persistent data as int countdowns, one
 * boolean flag and target UUID strings. A start method writes a countdown and, for targeted moves,
 * the target's UUID; later ticks count it down and call the matching tick method with the value
 * read before the decrement. Damage and knockback go through m_6469_ and pushAway, while burst,
 * the ring helpers, spearLine and owlWings only spawn particles on a ServerLevel.
 */
package net.mcreator.mythicalgods;

import java.util.UUID;

import net.mcreator.mythicalgods.entity.AthenaEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AthenaCombat {

	/**
	 * Order matters here: the Wrath trigger returns before any countdown moves, Wrath, Aegis and
	 * the counter cooldown count down every tick, and an active barrage or owl strike returns
	 * early, pausing the owl countdown behind the barrage and blocking attack selection. Because
	 * selection needs both of those counters at zero, they never run together, but a new attack
	 * can start while Aegis is still active.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof AthenaEntity athena))
			return;
		// Everything below, including every persistent-data write, runs only when m_5776_ is
		// false.
		if (athena.m_9236_().m_5776_())
			return;

		// Wrath of Wisdom at 50%
		if (athena.m_21223_() <= athena.m_21233_() * 0.50F && !athena.getPersistentData().m_128471_("WrathOfWisdomUsed")) {
			// The flag is set before anything else and this file never clears it, so the trigger
			// fires once per entity even while the comparison stays true on later ticks; 200
			// starts the aura countdown.
			athena.getPersistentData().m_128379_("WrathOfWisdomUsed", true);
			athena.getPersistentData().m_128405_("WrathOfWisdomTicks", 200);
			startWrathOfWisdom(athena);
			// Returning skips all countdowns this tick, so tickWrathOfWisdom first runs on the
			// next tick with the value 200.
			return;
		}

		// This pre-decrement value is also reused below to pick the attack interval, so the last
		// aura tick, reading 1, still uses the shorter interval.
		int wrathTicks = athena.getPersistentData().m_128451_("WrathOfWisdomTicks");
		if (wrathTicks > 0) {
			tickWrathOfWisdom(athena, wrathTicks);
			athena.getPersistentData().m_128405_("WrathOfWisdomTicks", wrathTicks - 1);
		}

		// Aegis does not return early, so its guard effects run alongside a barrage, an owl strike
		// or the choice of a new attack.
		int aegisTicks = athena.getPersistentData().m_128451_("AegisCounterTicks");
		if (aegisTicks > 0) {
			tickAegis(athena, aegisTicks);
			athena.getPersistentData().m_128405_("AegisCounterTicks", aegisTicks - 1);
		}

		// onAthenaHurt sets this to 10 after each retaliation, so it counts down even when Aegis
		// is not active; at most one counter-hit lands per 10 ticks.
		int counterCooldown = athena.getPersistentData().m_128451_("AegisCounterCooldown");
		if (counterCooldown > 0)
			athena.getPersistentData().m_128405_("AegisCounterCooldown", counterCooldown - 1);

		// The counter is written before the tick call and tickSpearBarrage may overwrite it with 0
		// to end early; it still receives the old value, so a 20-tick barrage sees 20 down to 1.
		int barrageTicks = athena.getPersistentData().m_128451_("SpearBarrageTicks");
		if (barrageTicks > 0) {
			athena.getPersistentData().m_128405_("SpearBarrageTicks", barrageTicks - 1);
			tickSpearBarrage(athena, barrageTicks);
			return;
		}

		// Same pattern as the barrage: the tick method sees 20 down to 1, and the impact fires on
		// 1, the tick the stored counter becomes 0.
		int owlTicks = athena.getPersistentData().m_128451_("OwlStrikeTicks");
		if (owlTicks > 0) {
			athena.getPersistentData().m_128405_("OwlStrikeTicks", owlTicks - 1);
			tickOwlsStrike(athena, owlTicks);
			return;
		}

		// A new attack starts only when m_5448_ returns a non-null entity whose m_6084_ is true.
		LivingEntity target = athena.m_5448_();
		if (target == null || !target.m_6084_())
			return;

		athena.m_21563_().m_24960_(target, 30.0F, 30.0F);

		// Example: with no aura, attacks are chosen only when f_19797_ is a multiple of 60 (0, 60,
		// 120, ...); during the aura every multiple of 40 qualifies.
		int attackInterval = wrathTicks > 0 ? 40 : 60;
		if (athena.f_19797_ % attackInterval != 0)
			return;

		// With a bound of 100, values 0 to 44 pick the barrage, 45 to 79 the Aegis and 80 to 99
		// the owl strike, which is 45, 35 and 20 of the 100 values.
		int roll = athena.m_217043_().m_188503_(100);
		if (roll < 45) {
			spearBarrage(athena, target);
		} else if (roll < 80) {
			aegisCounter(athena);
		} else {
			owlsStrike(athena, target);
		}
	}

	/**
	 * Aegis takes precedence and returns, so its 0.25 factor never stacks with Wrath's 0.65; for
	 * example, 20 incoming damage becomes 5 under Aegis and 13 under Wrath alone. Unlike the tick
	 * handler, this one has no m_5776_ check.
	 */
	@SubscribeEvent
	public static void onAthenaHurt(net.minecraftforge.event.entity.living.LivingHurtEvent event) {
		if (!(event.getEntity() instanceof AthenaEntity athena))
			return;

		int aegisTicks = athena.getPersistentData().m_128451_("AegisCounterTicks");
		int wrathTicks = athena.getPersistentData().m_128451_("WrathOfWisdomTicks");

		if (aegisTicks > 0) {
			event.setAmount(event.getAmount() * 0.25F);
			// The block effect plays on every hit during Aegis, even when the cooldown or a
			// non-living source prevents retaliation.
			aegisBlockEffect(athena);
			if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
				// Retaliation needs a living attacker from m_7639_ other than Athena and an
				// expired cooldown; it deals a flat 10, independent of the reduced amount, and
				// pushes the attacker horizontally away from Athena's position.
				if (attacker != athena && athena.getPersistentData().m_128451_("AegisCounterCooldown") <= 0) {
					attacker.m_6469_(athena.m_269291_().m_269333_(athena), 10.0F);
					pushAway(attacker, athena.m_20185_(), athena.m_20189_(), 1.4, 0.35);
					athena.getPersistentData().m_128405_("AegisCounterCooldown", 10);
					aegisRetaliationEffect(athena, attacker);
				}
			}
			return;
		}

		if (wrathTicks > 0) {
			event.setAmount(event.getAmount() * 0.65F);
			if (athena.m_9236_() instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(ParticleTypes.f_123809_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 12, 0.8, 1.0, 0.8, 0.08);
			}
		}
	}

	/**
	 * Storing the target's UUID as a string lets later ticks find the same entity through
	 * getStoredTarget even if m_5448_ changes. The loop draws rings at 1.5, 3.0 and 4.5.
	 */
	private static void spearBarrage(AthenaEntity athena, LivingEntity target) {
		athena.getPersistentData().m_128405_("SpearBarrageTicks", 20);
		athena.getPersistentData().m_128359_("SpearBarrageTarget", target.m_20148_().toString());

		if (athena.m_9236_() instanceof ServerLevel serverLevel) {
			burst(serverLevel, athena.m_20185_(), athena.m_20186_() + 1.3, athena.m_20189_(), 45, 25, 20);
			for (double radius = 1.5; radius <= 4.5; radius += 1.5) {
				wisdomRing(serverLevel, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), radius);
			}
		}

		athena.m_9236_().m_6263_(null, athena.m_20185_(), athena.m_20186_(), athena.m_20189_(), SoundEvents.f_12520_, SoundSource.HOSTILE, 2.2F, 1.25F);
	}

	/**
	 * Over the values 20 to 1, the remainder-4 test passes at 20, 16, 12, 8 and 4, so a full
	 * barrage fires five spears of 4, 20 damage in total. Writing 0 when the target is lost ends
	 * the barrage and frees attack selection on the next tick.
	 */
	private static void tickSpearBarrage(AthenaEntity athena, int ticksRemaining) {
		LivingEntity target = getStoredTarget(athena, "SpearBarrageTarget");
		if (target == null || !target.m_6084_()) {
			athena.getPersistentData().m_128405_("SpearBarrageTicks", 0);
			return;
		}

		if (ticksRemaining % 4 == 0) {
			fireSpectralSpear(athena, target, 4.0F);
		}

		if (athena.m_9236_() instanceof ServerLevel serverLevel && ticksRemaining % 2 == 0) {
			serverLevel.m_8767_(ParticleTypes.f_123810_, athena.m_20185_(), athena.m_20186_() + 1.4, athena.m_20189_(), 5, 0.5, 0.7, 0.5, 0.04);
			serverLevel.m_8767_(ParticleTypes.f_123809_, athena.m_20185_(), athena.m_20186_() + 1.2, athena.m_20189_(), 7, 0.7, 0.8, 0.7, 0.06);
		}
	}

	/**
	 * No projectile exists: the particle line runs from 1.5 above Athena to 55% of the target's
	 * m_20206_, and damage is applied directly even when the level is not a ServerLevel.
	 */
	private static void fireSpectralSpear(AthenaEntity athena, LivingEntity target, float damage) {
		Vec3 start = new Vec3(athena.m_20185_(), athena.m_20186_() + 1.5, athena.m_20189_());
		Vec3 end = new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.55, target.m_20189_());

		if (athena.m_9236_() instanceof ServerLevel serverLevel) {
			spearLine(serverLevel, start, end);
			serverLevel.m_8767_(ParticleTypes.f_123747_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
			serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 25, 0.6, 0.8, 0.6, 0.18);
			serverLevel.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 16, 0.5, 0.8, 0.5, 0.12);
		}

		target.m_6469_(athena.m_269291_().m_269333_(athena), damage);
		athena.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12514_, SoundSource.HOSTILE, 1.6F, 1.25F);
	}

	/**
	 * Opens a 50-tick guard window read by onAthenaHurt; the loop draws rings at 1.5, 2.5, 3.5 and
	 * 4.5, stopping before 5.5.
	 */
	private static void aegisCounter(AthenaEntity athena) {
		athena.getPersistentData().m_128405_("AegisCounterTicks", 50);

		if (athena.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(ParticleTypes.f_123809_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 90, 2.0, 2.0, 2.0, 0.20);
			serverLevel.m_8767_(ParticleTypes.f_123810_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 55, 1.5, 1.8, 1.5, 0.14);
			serverLevel.m_8767_(ParticleTypes.f_123767_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 35, 1.3, 1.5, 1.3, 0.12);
			serverLevel.m_8767_(ParticleTypes.f_123747_, athena.m_20185_(), athena.m_20186_() + 1.3, athena.m_20189_(), 3, 0.5, 0.5, 0.5, 0.0);

			for (double radius = 1.5; radius <= 5.0; radius += 1.0) {
				aegisRing(serverLevel, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), radius);
			}
		}

		athena.m_9236_().m_6263_(null, athena.m_20185_(), athena.m_20186_(), athena.m_20189_(), SoundEvents.f_12346_, SoundSource.HOSTILE, 3.0F, 0.75F);
	}

	private static void tickAegis(AthenaEntity athena, int ticksRemaining) {
		if (!(athena.m_9236_() instanceof ServerLevel serverLevel))
			return;

		// Six points spaced Math.PI / 3 apart (60 degrees) on a 1.8 circle, turned 0.18 radians
		// per step of f_19797_, so the ring appears to spin.
		double rotation = athena.f_19797_ * 0.18;
		for (int i = 0; i < 6; i++) {
			double angle = rotation + i * Math.PI / 3.0;
			double radius = 1.8;
			double x = athena.m_20185_() + Math.cos(angle) * radius;
			double z = athena.m_20189_() + Math.sin(angle) * radius;
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, athena.m_20186_() + 1.0, z, 2, 0.05, 0.12, 0.05, 0.03);
			serverLevel.m_8767_(ParticleTypes.f_123809_, x, athena.m_20186_() + 1.2, z, 2, 0.06, 0.12, 0.06, 0.03);
		}

		// Over the values 50 to 1 this draws five pulses, at 50, 40, 30, 20 and 10.
		if (ticksRemaining % 10 == 0) {
			aegisRing(serverLevel, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 2.3);
		}
	}

	private static void aegisBlockEffect(AthenaEntity athena) {
		if (!(athena.m_9236_() instanceof ServerLevel serverLevel))
			return;

		serverLevel.m_8767_(ParticleTypes.f_123797_, athena.m_20185_(), athena.m_20186_() + 1.2, athena.m_20189_(), 25, 0.8, 1.0, 0.8, 0.18);
		serverLevel.m_8767_(ParticleTypes.f_123810_, athena.m_20185_(), athena.m_20186_() + 1.2, athena.m_20189_(), 25, 0.9, 1.0, 0.9, 0.16);
		serverLevel.m_8767_(ParticleTypes.f_123747_, athena.m_20185_(), athena.m_20186_() + 1.2, athena.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
		athena.m_9236_().m_6263_(null, athena.m_20185_(), athena.m_20186_(), athena.m_20189_(), SoundEvents.f_12346_, SoundSource.HOSTILE, 1.8F, 1.0F);
	}

	private static void aegisRetaliationEffect(AthenaEntity athena, LivingEntity attacker) {
		if (!(athena.m_9236_() instanceof ServerLevel serverLevel))
			return;

		Vec3 start = new Vec3(athena.m_20185_(), athena.m_20186_() + 1.3, athena.m_20189_());
		Vec3 end = new Vec3(attacker.m_20185_(), attacker.m_20186_() + 1.0, attacker.m_20189_());
		spearLine(serverLevel, start, end);

		serverLevel.m_8767_(ParticleTypes.f_123797_, attacker.m_20185_(), attacker.m_20186_() + 1.0, attacker.m_20189_(), 45, 0.9, 1.1, 0.9, 0.25);
		serverLevel.m_8767_(ParticleTypes.f_123767_, attacker.m_20185_(), attacker.m_20186_() + 1.0, attacker.m_20189_(), 25, 0.8, 1.0, 0.8, 0.15);
		wisdomRing(serverLevel, attacker.m_20185_(), attacker.m_20186_() + 0.4, attacker.m_20189_(), 3.0);
		athena.m_9236_().m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), SoundEvents.f_12057_, SoundSource.HOSTILE, 2.0F, 1.15F);
	}

	/**
	 * Only marks the target and plays warning effects; the 24 damage lands 20 ticks later in
	 * owlImpact.
	 */
	private static void owlsStrike(AthenaEntity athena, LivingEntity target) {
		athena.getPersistentData().m_128405_("OwlStrikeTicks", 20);
		athena.getPersistentData().m_128359_("OwlStrikeTarget", target.m_20148_().toString());

		if (athena.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(ParticleTypes.f_123809_, target.m_20185_(), target.m_20186_() + 2.0, target.m_20189_(), 70, 1.8, 2.0, 1.8, 0.18);
			serverLevel.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), target.m_20186_() + 2.0, target.m_20189_(), 40, 1.3, 1.5, 1.3, 0.12);
			owlWings(serverLevel, target, 0.0);
		}

		athena.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11871_, SoundSource.HOSTILE, 2.0F, 0.55F);
	}

	/**
	 * Losing the target zeroes the counter, so the impact is skipped entirely rather than delayed.
	 */
	private static void tickOwlsStrike(AthenaEntity athena, int ticksRemaining) {
		LivingEntity target = getStoredTarget(athena, "OwlStrikeTarget");
		if (target == null || !target.m_6084_()) {
			athena.getPersistentData().m_128405_("OwlStrikeTicks", 0);
			return;
		}

		if (athena.m_9236_() instanceof ServerLevel serverLevel) {
			owlWings(serverLevel, target, athena.f_19797_ * 0.20);
			// During the last 10 values a column of nine particle points from 4 to 12 above the
			// target appears before the impact.
			if (ticksRemaining <= 10) {
				for (double y = target.m_20186_() + 4.0; y <= target.m_20186_() + 12.0; y += 1.0) {
					serverLevel.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), y, target.m_20189_(), 2, 0.08, 0.12, 0.08, 0.02);
				}
			}
		}

		if (ticksRemaining == 1) {
			owlImpact(athena, target);
		}
	}

	private static void owlImpact(AthenaEntity athena, LivingEntity target) {
		// The target takes 24 here; the victims list below excludes it, so it is not also hit by
		// the 6-damage splash.
		target.m_6469_(athena.m_269291_().m_269333_(athena), 24.0F);

		net.minecraft.world.phys.AABB area = target.m_20191_().m_82400_(4.0);
		java.util.List<LivingEntity> victims = athena.m_9236_().m_6443_(LivingEntity.class, area,
				entity -> entity != athena && entity != target && entity.m_6084_());
		for (LivingEntity victim : victims) {
			// The box is the target's m_20191_ grown by 4.0, and the 16.0 limit is 4.0 squared,
			// trimming the box's corners so only a round area is hit.
			if (victim.m_20280_(target) > 16.0)
				continue;
			victim.m_6469_(athena.m_269291_().m_269333_(athena), 6.0F);
			pushAway(victim, target.m_20185_(), target.m_20189_(), 0.8, 0.25);
		}

		if (athena.m_9236_() instanceof ServerLevel serverLevel) {
			// Walks down from 14 above the target to its feet in 0.35 steps, about 41 positions.
			// The sounds are also inside this ServerLevel block, while the damage above is not.
			for (double y = target.m_20186_() + 14.0; y >= target.m_20186_(); y -= 0.35) {
				serverLevel.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), y, target.m_20189_(), 3, 0.08, 0.08, 0.08, 0.03);
				serverLevel.m_8767_(ParticleTypes.f_123809_, target.m_20185_(), y, target.m_20189_(), 2, 0.12, 0.10, 0.12, 0.04);
			}
			serverLevel.m_8767_(ParticleTypes.f_123747_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 6, 1.0, 1.0, 1.0, 0.0);
			serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 100, 3.0, 2.0, 3.0, 0.35);
			serverLevel.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 80, 3.0, 2.5, 3.0, 0.30);
			serverLevel.m_8767_(ParticleTypes.f_123796_, target.m_20185_(), target.m_20186_() + 0.2, target.m_20189_(), 70, 3.5, 0.4, 3.5, 0.25);
			serverLevel.m_8767_(ParticleTypes.f_123767_, target.m_20185_(), target.m_20186_() + 1.5, target.m_20189_(), 55, 2.5, 2.0, 2.5, 0.20);

			for (double radius = 2.0; radius <= 7.0; radius += 1.25) {
				wisdomRing(serverLevel, target.m_20185_(), target.m_20186_() + 0.3, target.m_20189_(), radius);
			}

			athena.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12521_, SoundSource.HOSTILE, 3.0F, 1.25F);
			athena.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0F, 1.20F);
		}
	}

	private static void startWrathOfWisdom(AthenaEntity athena) {
		// The effect lasts 200 ticks with amplifier 1, matching the 200-tick aura countdown, and
		// is added before the ServerLevel check so it applies in any level.
		athena.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, false, false));

		if (!(athena.m_9236_() instanceof ServerLevel serverLevel))
			return;

		serverLevel.m_8767_(ParticleTypes.f_123810_, athena.m_20185_(), athena.m_20186_() + 2.0, athena.m_20189_(), 280, 9.0, 5.0, 9.0, 0.38);
		serverLevel.m_8767_(ParticleTypes.f_123809_, athena.m_20185_(), athena.m_20186_() + 2.0, athena.m_20189_(), 300, 10.0, 5.0, 10.0, 0.45);
		serverLevel.m_8767_(ParticleTypes.f_123767_, athena.m_20185_(), athena.m_20186_() + 2.0, athena.m_20189_(), 180, 7.0, 4.0, 7.0, 0.30);
		serverLevel.m_8767_(ParticleTypes.f_123797_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 160, 7.0, 3.0, 7.0, 0.30);
		serverLevel.m_8767_(ParticleTypes.f_123796_, athena.m_20185_(), athena.m_20186_() + 0.2, athena.m_20189_(), 140, 8.0, 0.5, 8.0, 0.28);
		serverLevel.m_8767_(ParticleTypes.f_123747_, athena.m_20185_(), athena.m_20186_() + 2.0, athena.m_20189_(), 10, 4.0, 2.0, 4.0, 0.0);

		// Draws a 18-block column in 0.4 steps, about 46 positions, then ten rings at radii 2 to
		// 20.
		for (double y = athena.m_20186_(); y <= athena.m_20186_() + 18.0; y += 0.4) {
			serverLevel.m_8767_(ParticleTypes.f_123810_, athena.m_20185_(), y, athena.m_20189_(), 5, 0.5, 0.25, 0.5, 0.10);
			serverLevel.m_8767_(ParticleTypes.f_123809_, athena.m_20185_(), y, athena.m_20189_(), 4, 0.7, 0.30, 0.7, 0.10);
		}
		for (double radius = 2.0; radius <= 20.0; radius += 2.0) {
			wisdomRing(serverLevel, athena.m_20185_(), athena.m_20186_() + 0.3, athena.m_20189_(), radius);
		}

		athena.m_9236_().m_6263_(null, athena.m_20185_(), athena.m_20186_(), athena.m_20189_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 4.0F, 1.25F);
		athena.m_9236_().m_6263_(null, athena.m_20185_(), athena.m_20186_(), athena.m_20189_(), SoundEvents.f_12521_, SoundSource.HOSTILE, 3.5F, 1.40F);
	}

	private static void tickWrathOfWisdom(AthenaEntity athena, int ticksRemaining) {
		if (!(athena.m_9236_() instanceof ServerLevel serverLevel))
			return;

		// The particle cloud spawns on even values only, while the orbit below runs every tick;
		// its height wobbles by 0.4 with sin(2 * angle) around 1.1.
		if (ticksRemaining % 2 == 0) {
			serverLevel.m_8767_(ParticleTypes.f_123810_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 10, 1.1, 1.5, 1.1, 0.09);
			serverLevel.m_8767_(ParticleTypes.f_123809_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 12, 1.4, 1.5, 1.4, 0.12);
		}

		double rotation = athena.f_19797_ * 0.15;
		for (int i = 0; i < 6; i++) {
			double angle = rotation + i * Math.PI / 3.0;
			double radius = 2.4;
			double x = athena.m_20185_() + Math.cos(angle) * radius;
			double z = athena.m_20189_() + Math.sin(angle) * radius;
			double y = athena.m_20186_() + 1.1 + Math.sin(angle * 2.0) * 0.4;
			serverLevel.m_8767_(ParticleTypes.f_123767_, x, y, z, 2, 0.05, 0.1, 0.05, 0.03);
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0.05, 0.1, 0.05, 0.02);
		}

		// Over the values 200 to 1 this fires at 200, 180, ... 20, ten rings in all.
		if (ticksRemaining % 20 == 0) {
			wisdomRing(serverLevel, athena.m_20185_(), athena.m_20186_() + 0.5, athena.m_20189_(), 5.0);
		}

		// Wrath of Wisdom Divine Pulse at roughly 5 seconds left in the 10 second aura.
		if (ticksRemaining == 100) {
			wrathMidpoint(athena);
		}

		// One blinding sunburst when the aura fades.
		if (ticksRemaining == 1) {
			serverLevel.m_8767_(ParticleTypes.f_123810_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 100, 5.0, 2.5, 5.0, 0.25);
			serverLevel.m_8767_(ParticleTypes.f_123809_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 120, 5.0, 2.5, 5.0, 0.30);
		}
	}

	/**
	 * Grows the bounding box by 7 to collect candidates, then keeps only those within radius
	 * squared (49), so the 8-damage pulse covers a circle, not a box. Damage happens before the
	 * ServerLevel check; rings are drawn at 2.0, 3.5, 5.0, 6.5, 8.0 and 9.5.
	 */
	private static void wrathMidpoint(AthenaEntity athena) {
		double radius = 7.0;
		net.minecraft.world.phys.AABB area = athena.m_20191_().m_82400_(radius);
		java.util.List<LivingEntity> victims = athena.m_9236_().m_6443_(LivingEntity.class, area,
				entity -> entity != athena && entity.m_6084_());

		for (LivingEntity victim : victims) {
			if (victim.m_20280_(athena) > radius * radius)
				continue;
			victim.m_6469_(athena.m_269291_().m_269333_(athena), 8.0F);
			pushAway(victim, athena.m_20185_(), athena.m_20189_(), 1.2, 0.30);
		}

		if (!(athena.m_9236_() instanceof ServerLevel serverLevel))
			return;

		burst(serverLevel, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 120, 90, 70);
		serverLevel.m_8767_(ParticleTypes.f_123767_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 100, 5.0, 2.0, 5.0, 0.25);
		serverLevel.m_8767_(ParticleTypes.f_123747_, athena.m_20185_(), athena.m_20186_() + 1.0, athena.m_20189_(), 6, 2.0, 1.0, 2.0, 0.0);

		for (double ring = 2.0; ring <= 10.0; ring += 1.5) {
			wisdomRing(serverLevel, athena.m_20185_(), athena.m_20186_() + 0.25, athena.m_20189_(), ring);
		}

		athena.m_9236_().m_6263_(null, athena.m_20185_(), athena.m_20186_(), athena.m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.5F, 1.25F);
	}

	private static void spearLine(ServerLevel serverLevel, Vec3 start, Vec3 end) {
		Vec3 difference = end.m_82546_(start);
		double distance = difference.m_82553_();
		// Stops when the ends nearly coincide, since the direction below is derived from a
		// near-zero difference vector.
		if (distance <= 0.01)
			return;

		Vec3 direction = difference.m_82541_();
		// Points are spaced 0.30 apart; the extra particles go only where the truncated tenths
		// value of d is a multiple of 6, such as d = 0 and d = 0.6.
		for (double d = 0.0; d <= distance; d += 0.30) {
			Vec3 point = start.m_82549_(direction.m_82490_(d));
			serverLevel.m_8767_(ParticleTypes.f_123810_, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.04, 0.04, 0.04, 0.02);
			serverLevel.m_8767_(ParticleTypes.f_123797_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.06, 0.06, 0.06, 0.03);
			if ((int) (d * 10.0) % 6 == 0) {
				serverLevel.m_8767_(ParticleTypes.f_123809_, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.08, 0.08, 0.08, 0.04);
			}
		}
	}

	private static void owlWings(ServerLevel serverLevel, LivingEntity target, double rotation) {
		// Draws two mirrored arcs, side -1 and side +1, each of 11 points: the angle sweeps up to
		// 0.9 * PI from rotation, the radius grows from 1.0 to 2.8, and the height peaks 1.3 above
		// the 2.3 base at the middle point.
		for (int side = -1; side <= 1; side += 2) {
			for (int i = 0; i <= 10; i++) {
				double progress = i / 10.0;
				double angle = rotation + side * progress * Math.PI * 0.90;
				double radius = 1.0 + progress * 1.8;
				double x = target.m_20185_() + Math.cos(angle) * radius;
				double z = target.m_20189_() + Math.sin(angle) * radius;
				double y = target.m_20186_() + 2.3 + Math.sin(progress * Math.PI) * 1.3;
				serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, 2, 0.04, 0.05, 0.04, 0.02);
				serverLevel.m_8767_(ParticleTypes.f_123809_, x, y, z, 1, 0.05, 0.05, 0.05, 0.02);
			}
		}
	}

	private static void wisdomRing(ServerLevel serverLevel, double centerX, double y, double centerZ, double radius) {
		// Steps of 12 degrees give 30 points per ring; aegisRing below uses 10-degree steps, 36
		// points.
		for (int angle = 0; angle < 360; angle += 12) {
			double radians = Math.toRadians(angle);
			double x = centerX + Math.cos(radians) * radius;
			double z = centerZ + Math.sin(radians) * radius;
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0.05, 0.1, 0.05, 0.03);
			serverLevel.m_8767_(ParticleTypes.f_123809_, x, y + 0.2, z, 2, 0.08, 0.1, 0.08, 0.04);
		}
	}

	private static void aegisRing(ServerLevel serverLevel, double centerX, double y, double centerZ, double radius) {
		for (int angle = 0; angle < 360; angle += 10) {
			double radians = Math.toRadians(angle);
			double x = centerX + Math.cos(radians) * radius;
			double z = centerZ + Math.sin(radians) * radius;
			serverLevel.m_8767_(ParticleTypes.f_123767_, x, y, z, 1, 0.06, 0.12, 0.06, 0.03);
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y + 0.15, z, 1, 0.06, 0.12, 0.06, 0.03);
		}
	}

	/**
	 * The three counts set how many of each particle type spawn, all around the same point with
	 * fixed spreads.
	 */
	private static void burst(ServerLevel serverLevel, double x, double y, double z, int endRod, int enchant, int crit) {
		serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, endRod, 2.5, 2.0, 2.5, 0.20);
		serverLevel.m_8767_(ParticleTypes.f_123809_, x, y, z, enchant, 2.8, 2.0, 2.8, 0.24);
		serverLevel.m_8767_(ParticleTypes.f_123797_, x, y, z, crit, 2.3, 1.8, 2.3, 0.20);
	}

	/**
	 * Returns null for a missing or empty value, a level that is not a ServerLevel, a string
	 * UUID.fromString rejects with IllegalArgumentException, or an m_8791_ result that is not a
	 * LivingEntity; callers treat null as a lost target and end their ability.
	 */
	private static LivingEntity getStoredTarget(AthenaEntity athena, String key) {
		String value = athena.getPersistentData().m_128461_(key);
		if (value == null || value.isEmpty() || !(athena.m_9236_() instanceof ServerLevel serverLevel)) {
			return null;
		}

		try {
			UUID uuid = UUID.fromString(value);
			net.minecraft.world.entity.Entity entity = serverLevel.m_8791_(uuid);
			return entity instanceof LivingEntity living ? living : null;
		} catch (IllegalArgumentException exception) {
			return null;
		}
	}

	private static void pushAway(LivingEntity victim, double sourceX, double sourceZ, double strength, double vertical) {
		double dx = victim.m_20185_() - sourceX;
		double dz = victim.m_20189_() - sourceZ;
		double length = Math.sqrt(dx * dx + dz * dz);
		// A victim standing on the source has no direction, so a fixed diagonal is used; after
		// normalising it becomes about (0.707, 0.707).
		if (length < 0.01) {
			dx = 0.01;
			dz = 0.01;
			length = Math.sqrt(dx * dx + dz * dz);
		}
		dx /= length;
		dz /= length;
		// Adds to the existing motion rather than replacing it. Example: a victim 3 east and 4
		// south of the source gives length 5 and unit (0.6, 0.8); with strength 1.4 and vertical
		// 0.35 this adds (0.84, 0.35, 1.12).
		victim.m_20256_(victim.m_20184_().m_82520_(dx * strength, vertical, dz * strength));
		victim.f_19864_ = true;
	}
}
