/*
 * Runs Hades' boss fight on the server through two Forge event handlers. On each living tick of a
 * Hades entity it points his minions at his target, starts a single wrath phase once his health
 * falls to half, counts that phase down over 160 ticks, and at regular intervals rolls one of
 * three attacks. The hurt handler makes Hades immune while the wrath countdown is positive and
 * cancels damage between Hades and his own minions, and between minions of the same owner. All
 * shared state lives in persistent entity data: Hades holds the wrath flag and countdown, and each
 * minion holds a minion flag and its owner's UUID string.
 */
package net.mcreator.mythicalgods;

import net.mcreator.mythicalgods.entity.HadesEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HadesCombat {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof HadesEntity hades)) return;
        // Client-side ticks return here, so every effect and counter below runs only on the
        // server.
        if (hades.m_9236_().m_5776_()) return;

        // This runs before the wrath check, so minions are retargeted on every tick, including the
        // tick on which the wrath phase is triggered.
        refreshMinionTargets(hades);

        // One-time wrath phase once Hades drops to half health
        if (hades.m_21223_() <= hades.m_21233_() * 0.5f
                && !hades.getPersistentData().m_128471_("WrathOfUnderworldUsed")) {
            hades.getPersistentData().m_128379_("WrathOfUnderworldUsed", true);
            // The countdown is set before the burst, and the return skips the countdown and the
            // attack roll on this tick, so the decrement starts on the next tick.
            hades.getPersistentData().m_128405_("WrathOfUnderworldTicks", 160);
            wrathOfTheUnderworld(hades);
            return;
        }

        // A missing key reads as 0, so a Hades that has never entered wrath skips this whole
        // block.
        int wrathTicks = hades.getPersistentData().m_128451_("WrathOfUnderworldTicks");
        if (wrathTicks > 0) {
            // The checks below use the value read before the decrement. Over the phase the ticks
            // see 160 down to 1, and the midpoint wave fires on the 81st of these.
            hades.getPersistentData().m_128405_("WrathOfUnderworldTicks", wrathTicks - 1);

            // Second wave halfway through the wrath phase
            if (wrathTicks == 80) {
                spawnUndeadWave(hades, 2, 2);
                underworldWaveEffect(hades);
            }

            // Even pre-decrement values from 160 down to 2 give 80 particle bursts across the
            // phase.
            if (wrathTicks % 2 == 0 && hades.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123745_,
                        hades.m_20185_(),
                        hades.m_20186_() + 1.0,
                        hades.m_20189_(),
                        10,
                        1.3,
                        1.5,
                        1.3,
                        0.06
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_123746_,
                        hades.m_20185_(),
                        hades.m_20186_() + 1.0,
                        hades.m_20189_(),
                        8,
                        2.0,
                        2.0,
                        2.0,
                        0.05
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_123755_,
                        hades.m_20185_(),
                        hades.m_20186_() + 0.5,
                        hades.m_20189_(),
                        5,
                        1.5,
                        0.8,
                        1.5,
                        0.04
                );
            }

            // Values 160, 140, … 20 give eight soul rings, about one per second.
            if (wrathTicks % 20 == 0 && hades.m_9236_() instanceof ServerLevel serverLevel) {
                soulRing(
                        serverLevel,
                        hades.m_20185_(),
                        hades.m_20186_() + 0.5,
                        hades.m_20189_(),
                        6.0
                );
            }
        }

        // Attack rolls continue while wrath is active. Only the trigger tick skips them.
        LivingEntity target = hades.m_5448_();
        if (target == null || !target.m_6084_()) return;

        // The roll happens only when Hades' tick counter is a multiple of 60.
        if (hades.f_19797_ % 60 == 0) {
            // Values 0 to 44 pick shadowStep (45 of 100), 45 to 79 pick soulDrain (35), and 80 to
            // 99 pick undeadAssault (20).
            int roll = hades.m_217043_().m_188503_(100);

            if (roll < 45) {
                shadowStep(hades, target);
            } else if (roll < 80) {
                soulDrain(hades, target);
            } else {
                undeadAssault(hades);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof HadesEntity hades) {
            // Hades is immune to damage during the wrath phase
            if (hades.getPersistentData().m_128451_("WrathOfUnderworldTicks") > 0) {
                // While the countdown is positive, every hurt event on Hades is cancelled, and the
                // particles show that the hit was absorbed.
                event.setCanceled(true);

                if (hades.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123745_,
                            hades.m_20185_(),
                            hades.m_20186_() + 1.0,
                            hades.m_20189_(),
                            15,
                            0.8,
                            1.0,
                            0.8,
                            0.08
                    );

                    serverLevel.m_8767_(
                            ParticleTypes.f_123789_,
                            hades.m_20185_(),
                            hades.m_20186_() + 1.0,
                            hades.m_20189_(),
                            10,
                            0.6,
                            1.0,
                            0.6,
                            0.04
                    );
                }

                return;
            }

            // If the damage source's entity is a mob tagged as one of this Hades' minions, the hit
            // is cancelled.
            if (event.getSource().m_7639_() instanceof Mob attacker && isOwnedByHades(attacker, hades)) {
                event.setCanceled(true);
                return;
            }
        }

        // Minions of the same Hades don't hurt each other
        if (event.getEntity() instanceof Mob victim && event.getSource().m_7639_() instanceof Mob attacker) {
            // A missing owner tag reads as an empty string. The isEmpty check stops two untagged
            // mobs, whose owners both read empty, from being treated as allies.
            String victimOwner = victim.getPersistentData().m_128461_("HadesOwner");
            String attackerOwner = attacker.getPersistentData().m_128461_("HadesOwner");

            if (!victimOwner.isEmpty() && victimOwner.equals(attackerOwner)) {
                event.setCanceled(true);
            }
        }
    }

    // Teleports behind the target and strikes
    private static void shadowStep(HadesEntity hades, LivingEntity target) {
        // The start position is saved before the teleport so the departure particles and sound
        // play where Hades stood.
        double originX = hades.m_20185_();
        double originY = hades.m_20186_();
        double originZ = hades.m_20189_();

        Vec3 look = target.m_20154_();
        // The landing spot is 2.5 blocks opposite the target's look vector on X and Z, with the
        // target's Y. A target at (10, 64, 10) looking along +Z puts Hades at (10, 64, 7.5).
        double tx = target.m_20185_() - look.f_82479_ * 2.5;
        double ty = target.m_20186_();
        double tz = target.m_20189_() - look.f_82481_ * 2.5;

        if (hades.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123789_, originX, originY + 1.0, originZ, 55, 1.2, 1.5, 1.2, 0.15);
            serverLevel.m_8767_(ParticleTypes.f_123745_, originX, originY + 1.0, originZ, 35, 0.8, 1.2, 0.8, 0.08);
            serverLevel.m_8767_(ParticleTypes.f_123755_, originX, originY + 0.7, originZ, 30, 1.0, 1.0, 1.0, 0.08);
            serverLevel.m_8767_(ParticleTypes.f_123746_, originX, originY + 1.0, originZ, 25, 1.5, 1.5, 1.5, 0.10);
        }

        hades.m_9236_().m_6263_(null, originX, originY, originZ, SoundEvents.f_11852_, SoundSource.HOSTILE, 2.0F, 0.65F);

        hades.m_6021_(tx, ty, tz);

        // The hit comes after the teleport and is credited to Hades as its damage source.
        target.m_6469_(hades.m_269291_().m_269333_(hades), 14.0F);

        if (hades.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123745_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 60, 1.2, 1.6, 1.2, 0.18);
            serverLevel.m_8767_(ParticleTypes.f_123746_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 45, 1.8, 1.8, 1.8, 0.15);
            serverLevel.m_8767_(ParticleTypes.f_123789_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 35, 1.0, 1.5, 1.0, 0.10);
            serverLevel.m_8767_(ParticleTypes.f_123747_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 2, 0.3, 0.4, 0.3, 0.0);
            soulRing(serverLevel, hades.m_20185_(), hades.m_20186_() + 0.5, hades.m_20189_(), 3.0);
        }

        hades.m_9236_().m_6263_(null, hades.m_20185_(), hades.m_20186_(), hades.m_20189_(), SoundEvents.f_12558_, SoundSource.HOSTILE, 2.0F, 0.8F);
    }

    // Damages the target and heals Hades
    private static void soulDrain(HadesEntity hades, LivingEntity target) {
        // The 12 points of healing are applied whether or not the 16-point hit lands.
        target.m_6469_(hades.m_269291_().m_269333_(hades), 16.0F);
        hades.m_5634_(12.0F);

        if (hades.m_9236_() instanceof ServerLevel serverLevel) {
            // The beam runs from the target's chest up to Hades, so its particles travel toward
            // the healer.
            Vec3 from = new Vec3(target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_());
            Vec3 to = new Vec3(hades.m_20185_(), hades.m_20186_() + 1.3, hades.m_20189_());

            soulLine(serverLevel, from, to);

            serverLevel.m_8767_(ParticleTypes.f_123746_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 45, 1.0, 1.2, 1.0, 0.18);
            serverLevel.m_8767_(ParticleTypes.f_123745_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 25, 0.7, 1.0, 0.7, 0.10);
            serverLevel.m_8767_(ParticleTypes.f_123755_, target.m_20185_(), target.m_20186_() + 0.8, target.m_20189_(), 20, 0.8, 0.8, 0.8, 0.08);

            serverLevel.m_8767_(ParticleTypes.f_123745_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 50, 1.2, 1.5, 1.2, 0.15);
            serverLevel.m_8767_(ParticleTypes.f_123810_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 20, 0.8, 1.0, 0.8, 0.08);

            soulRing(serverLevel, hades.m_20185_(), hades.m_20186_() + 0.7, hades.m_20189_(), 2.5);
        }

        hades.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12558_, SoundSource.HOSTILE, 2.2F, 0.55F);
    }

    private static void undeadAssault(HadesEntity hades) {
        // This is the same 2 + 2 wave that the wrath phase releases at its midpoint.
        spawnUndeadWave(hades, 2, 2);
        underworldWaveEffect(hades);
        hades.m_9236_().m_6263_(null, hades.m_20185_(), hades.m_20186_(), hades.m_20189_(), SoundEvents.f_11860_, SoundSource.HOSTILE, 2.5F, 1.15F);
    }

    private static void wrathOfTheUnderworld(HadesEntity hades) {
        // Ten minions spawn, spaced evenly over one circle.
        spawnUndeadWave(hades, 5, 5);

        if (hades.m_9236_() instanceof ServerLevel serverLevel) {
            // A particle column rises from Hades' feet to 16 blocks up in half-block steps: 33
            // heights with three bursts each.
            for (double y = hades.m_20186_(); y <= hades.m_20186_() + 16.0; y += 0.5) {
                serverLevel.m_8767_(ParticleTypes.f_123745_, hades.m_20185_(), y, hades.m_20189_(), 6, 0.8, 0.3, 0.8, 0.12);
                serverLevel.m_8767_(ParticleTypes.f_123746_, hades.m_20185_(), y, hades.m_20189_(), 4, 1.0, 0.4, 1.0, 0.10);
                serverLevel.m_8767_(ParticleTypes.f_123789_, hades.m_20185_(), y, hades.m_20189_(), 3, 0.6, 0.3, 0.6, 0.06);
            }

            serverLevel.m_8767_(ParticleTypes.f_123746_, hades.m_20185_(), hades.m_20186_() + 2.0, hades.m_20189_(), 250, 10.0, 5.0, 10.0, 0.35);
            serverLevel.m_8767_(ParticleTypes.f_123745_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 200, 9.0, 4.0, 9.0, 0.30);
            serverLevel.m_8767_(ParticleTypes.f_123789_, hades.m_20185_(), hades.m_20186_() + 2.0, hades.m_20189_(), 180, 8.0, 4.0, 8.0, 0.25);
            serverLevel.m_8767_(ParticleTypes.f_123755_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 140, 8.0, 3.0, 8.0, 0.25);
            serverLevel.m_8767_(ParticleTypes.f_123747_, hades.m_20185_(), hades.m_20186_() + 2.0, hades.m_20189_(), 10, 6.0, 3.0, 6.0, 0.0);

            // The rings have radii 2, 4, … 18, nine in total, all at the same height.
            for (double radius = 2.0; radius <= 18.0; radius += 2.0) {
                soulRing(serverLevel, hades.m_20185_(), hades.m_20186_() + 0.5, hades.m_20189_(), radius);
            }
        }

        hades.m_9236_().m_6263_(null, hades.m_20185_(), hades.m_20186_(), hades.m_20189_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 5.0F, 0.55F);
        hades.m_9236_().m_6263_(null, hades.m_20185_(), hades.m_20186_(), hades.m_20189_(), SoundEvents.f_11860_, SoundSource.HOSTILE, 4.0F, 0.65F);
    }

    private static void spawnUndeadWave(HadesEntity hades, int zombieCount, int skeletonCount) {
        // The target is read once, so every minion in the wave gets the same target, which may be
        // null.
        LivingEntity target = hades.m_5448_();

        // total counts the requested mobs, but index only advances for mobs that were actually
        // created. If creation fails, the last slots of the circle stay empty and the ring is not
        // re-spaced.
        int total = zombieCount + skeletonCount;
        int index = 0;

        for (int i = 0; i < zombieCount; i++) {
            Zombie zombie = EntityType.f_20501_.m_20615_(hades.m_9236_());
            if (zombie != null) {
                spawnMinion(hades, zombie, target, index, total);
                index++;
            }
        }

        for (int i = 0; i < skeletonCount; i++) {
            Skeleton skeleton = EntityType.f_20524_.m_20615_(hades.m_9236_());
            if (skeleton != null) {
                spawnMinion(hades, skeleton, target, index, total);
                index++;
            }
        }
    }

    // Places the minion on a jittered circle around Hades and tags it with his UUID
    private static void spawnMinion(HadesEntity hades, Mob minion, LivingEntity target, int index, int total) {
        // Slots divide the circle evenly: with 4 mobs, index 1 starts at π/2. A random fraction r
        // from 0 to 1 then shifts the angle by (r − 0.5) · 0.5, at most a quarter radian either
        // way. Math.max keeps the divisor at least 1.
        double angle = (Math.PI * 2.0 * index) / Math.max(total, 1);
        angle += (hades.m_217043_().m_188500_() - 0.5) * 0.50;

        // The spawn distance ranges from 3.5 to 6.0 blocks from Hades.
        double distance = 3.5 + hades.m_217043_().m_188500_() * 2.5;

        double x = hades.m_20185_() + Math.cos(angle) * distance;
        double z = hades.m_20189_() + Math.sin(angle) * distance;
        // Minions spawn at Hades' own height, with no search for ground.
        double y = hades.m_20186_();

        minion.m_7678_(x, y, z, hades.m_217043_().m_188501_() * 360.0F, 0.0F);

        // The tags are written before the mob is added to the level, so ownership checks already
        // match on its first tick.
        minion.getPersistentData().m_128379_("HadesMinion", true);
        minion.getPersistentData().m_128359_("HadesOwner", hades.m_20148_().toString());

        hades.m_9236_().m_7967_(minion);

        // A wave spawned with no living target is left with no target until refreshMinionTargets
        // finds one.
        if (target != null && target.m_6084_()) {
            minion.m_6710_(target);
        }

        if (hades.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123745_, x, y + 1.0, z, 30, 0.8, 1.2, 0.8, 0.12);
            serverLevel.m_8767_(ParticleTypes.f_123746_, x, y + 1.0, z, 25, 1.0, 1.3, 1.0, 0.12);
            serverLevel.m_8767_(ParticleTypes.f_123789_, x, y + 1.0, z, 20, 0.7, 1.0, 0.7, 0.08);
            serverLevel.m_8767_(ParticleTypes.f_123755_, x, y + 0.5, z, 15, 0.6, 0.8, 0.6, 0.08);
        }
    }

    // Points all nearby minions at Hades' current target
    private static void refreshMinionTargets(HadesEntity hades) {
        LivingEntity target = hades.m_5448_();
        if (target == null || !target.m_6084_()) return;

        // The search box is Hades' bounding box grown by 64 blocks in every direction, so minions
        // farther away keep their old target.
        AABB searchArea = hades.m_20191_().m_82400_(64.0);

        for (Mob mob : hades.m_9236_().m_45976_(Mob.class, searchArea)) {
            // The ownership test runs first, so untagged mobs and other Hades' minions are never
            // retargeted.
            if (!isOwnedByHades(mob, hades)) continue;
            if (!mob.m_6084_()) continue;

            mob.m_6710_(target);
        }
    }

    private static boolean isOwnedByHades(Mob mob, HadesEntity hades) {
        // Both the minion flag and an exact match with this Hades' UUID string are required.
        if (!mob.getPersistentData().m_128471_("HadesMinion")) return false;

        String owner = mob.getPersistentData().m_128461_("HadesOwner");
        return owner.equals(hades.m_20148_().toString());
    }

    private static void underworldWaveEffect(HadesEntity hades) {
        if (hades.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123746_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 100, 6.0, 2.0, 6.0, 0.25);
            serverLevel.m_8767_(ParticleTypes.f_123745_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 80, 5.0, 2.0, 5.0, 0.20);
            serverLevel.m_8767_(ParticleTypes.f_123789_, hades.m_20185_(), hades.m_20186_() + 1.0, hades.m_20189_(), 70, 5.0, 2.0, 5.0, 0.18);
            serverLevel.m_8767_(ParticleTypes.f_123755_, hades.m_20185_(), hades.m_20186_() + 0.5, hades.m_20189_(), 50, 4.0, 1.0, 4.0, 0.15);

            for (double radius = 2.0; radius <= 8.0; radius += 2.0) {
                soulRing(serverLevel, hades.m_20185_(), hades.m_20186_() + 0.4, hades.m_20189_(), radius);
            }
        }
    }

    private static void soulLine(ServerLevel serverLevel, Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        double length = delta.m_82553_();

        // Points closer than 0.1 apart draw nothing, which also avoids normalizing a near-zero
        // vector.
        if (length <= 0.1) return;

        Vec3 direction = delta.m_82541_();

        // Samples are 0.3 apart, so a 3-block beam gives about 11 points, three particle bursts
        // each.
        for (double d = 0.0; d <= length; d += 0.3) {
            Vec3 point = from.m_82549_(direction.m_82490_(d));

            serverLevel.m_8767_(ParticleTypes.f_123746_, point.f_82479_, point.f_82480_, point.f_82481_, 3, 0.10, 0.10, 0.10, 0.04);
            serverLevel.m_8767_(ParticleTypes.f_123745_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.05, 0.05, 0.05, 0.02);
            serverLevel.m_8767_(ParticleTypes.f_123789_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.08, 0.08, 0.08, 0.02);
        }
    }

    private static void soulRing(ServerLevel serverLevel, double centreX, double y, double centreZ, double radius) {
        // Steps of 12 degrees give 30 points for any radius, so larger rings are sparser. Each
        // point stacks three bursts rising 0.2 apart.
        for (int angle = 0; angle < 360; angle += 12) {
            double radian = Math.toRadians(angle);

            double x = centreX + Math.cos(radian) * radius;
            double z = centreZ + Math.sin(radian) * radius;

            serverLevel.m_8767_(ParticleTypes.f_123745_, x, y, z, 2, 0.10, 0.20, 0.10, 0.05);
            serverLevel.m_8767_(ParticleTypes.f_123746_, x, y + 0.2, z, 2, 0.12, 0.25, 0.12, 0.06);
            serverLevel.m_8767_(ParticleTypes.f_123789_, x, y + 0.4, z, 1, 0.08, 0.15, 0.08, 0.03);
        }
    }
}
