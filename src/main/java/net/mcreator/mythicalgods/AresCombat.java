/*
 * Runs a boss's combat on each living tick event, acting only for AresEntity instances. Timed
 * abilities are kept as integer countdowns under string keys in the entity's persistent data, so
 * their state lasts between ticks without any fields. onEntityTick first checks the one-time
 * half-health trigger. It then advances the WrathOfWarTicks, HammerCycloneTicks and WarHornTicks
 * countdowns, each by calling its tick method with the current value before storing that value
 * minus one, and only after that may it roll a new attack against m_5448_. The attack starters do
 * their burst at once, and hammerCyclone and warHorn also arm a countdown that later ticks
 * consume; the ring, line and cone helpers only emit particles.
 */
package net.mcreator.mythicalgods;

import java.util.List;

import net.mcreator.mythicalgods.entity.AresEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AresCombat {

    /**
     * Called once per tick for every living entity. For an AresEntity it advances the active
     * ability countdowns and, on attack ticks, picks one attack. Any early return skips all later
     * steps for that tick.
     */
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof AresEntity ares)) return;
        // Work stops here when m_9236_().m_5776_() is true, so countdowns and attacks advance only
        // on the other side.
        if (ares.m_9236_().m_5776_()) return;

        // One-time enrage once health drops to half
        if (ares.m_21223_() <= ares.m_21233_() * 0.5f &&
                !ares.getPersistentData().m_128471_("WrathOfWarUsed")) {

            // The flag is stored in persistent data rather than a field, so the trigger fires once
            // per entity and does not fire again while the flag stays stored, even if health later
            // drops below half again.
            ares.getPersistentData().m_128379_("WrathOfWarUsed", true);
            // 200 matches the duration of the effects applied in startWrathOfWar, so the particle
            // phase and the effects end together.
            ares.getPersistentData().m_128405_("WrathOfWarTicks", 200);

            startWrathOfWar(ares);
            // Returning here skips the countdowns and the attack roll on the trigger tick. The
            // first tickWrathOfWar call comes on the next tick and receives 200.
            return;
        }

        // wrathTicks is read before it is decremented and is reused later to pick the attack
        // interval. The tick on which it reads 1 therefore still uses the faster interval of 30.
        int wrathTicks = ares.getPersistentData().m_128451_("WrathOfWarTicks");
        if (wrathTicks > 0) {
            tickWrathOfWar(ares, wrathTicks);
            // The tick method sees the value before the decrement, so it receives 200, 199, ... 1
            // and never 0; checks such as ticksRemaining == 1 mark the final tick.
            ares.getPersistentData().m_128405_("WrathOfWarTicks", wrathTicks - 1);
        }

        // A missing key would read as 0, which the > 0 test treats as no cyclone.
        int cycloneTicks = ares.getPersistentData().m_128451_("HammerCycloneTicks");
        if (cycloneTicks > 0) {
            tickHammerCyclone(ares, cycloneTicks);
            ares.getPersistentData().m_128405_("HammerCycloneTicks", cycloneTicks - 1);
            // While the cyclone runs, this return also skips the WarHornTicks countdown and the
            // attack roll. A war horn in progress is paused rather than shortened, and no new
            // attack can start during the cyclone's 30 ticks. The wrath countdown above keeps
            // running.
            return;
        }

        // Another warHorn roll can reset this countdown to 140 before it reaches 0.
        int hornTicks = ares.getPersistentData().m_128451_("WarHornTicks");
        if (hornTicks > 0) {
            tickWarHorn(ares, hornTicks);
            ares.getPersistentData().m_128405_("WarHornTicks", hornTicks - 1);
        }

        // The countdown work above runs even without a target; only the choice of a new attack
        // needs one.
        LivingEntity target = ares.m_5448_();
        if (target == null || !target.m_6084_()) return;

        // During wrath, attacks come twice as often.
        int attackInterval = wrathTicks > 0 ? 30 : 60;
        // Example: outside wrath, an attack is tried only when f_19797_ is a multiple of 60, such
        // as 0, 60 or 120. If the target is missing on that tick, the chance is lost until the
        // next multiple.
        if (ares.f_19797_ % attackInterval != 0) return;

        // Split by thresholds: a roll below 45 picks bladeRush, 45 to 79 picks hammerCyclone, and
        // the rest picks warHorn. For a roll in 0..99, that is 45, 35 and 20 chances out of 100.
        int roll = ares.m_217043_().m_188503_(100);
        if (roll < 45) {
            bladeRush(ares, target);
        } else if (roll < 80) {
            hammerCyclone(ares);
        } else {
            warHorn(ares);
        }
    }

    /**
     * Launches ares toward the target and, when the target is within 14, hits it and pushes it
     * away from ares's position. Start and end points are both raised by 1.0, so the line drawn by
     * bladeLine runs at about body height.
     */
    private static void bladeRush(AresEntity ares, LivingEntity target) {
        Vec3 start = new Vec3(ares.m_20185_(), ares.m_20186_() + 1.0, ares.m_20189_());
        Vec3 end = new Vec3(target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_());
        Vec3 difference = end.m_82546_(start);

        double distance = difference.m_82553_();
        // When the two points nearly coincide, there is no direction to take. The whole rush is
        // skipped, including its particles and sounds.
        if (distance <= 0.01) return;

        // direction is a unit vector that includes the vertical difference, so height offsets
        // shrink the horizontal parts used for the launch below.
        Vec3 direction = difference.m_82541_();

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.2,
                    ares.m_20189_(),
                    45,
                    1.2,
                    0.3,
                    1.2,
                    0.15
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.5,
                    ares.m_20189_(),
                    25,
                    0.8,
                    0.5,
                    0.8,
                    0.1
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    35,
                    1.0,
                    1.0,
                    1.0,
                    0.25
            );

            // The ring of radius 2.5 at ares's feet marks where the rush starts.
            particleRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 0.15, ares.m_20189_(), 2.5);
        }

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            bladeLine(serverLevel, start, end);
        }

        // Example: a target 3 across and 4 up gives a direction of (0.6, 0.8, 0), so the first
        // component becomes 0.6 × 1.85 = 1.11. The middle component is a fixed 0.20 and ignores
        // direction.y.
        double rushPower = 1.85;
        ares.m_20334_(
                direction.f_82479_ * rushPower,
                0.20,
                direction.f_82481_ * rushPower
        );

        // The same flag pushAway sets on each victim after changing its motion is set here on ares
        // after its own change.
        ares.f_19864_ = true;

        // distance was measured from the positions before the launch, so the hit lands on this
        // same tick however far ares actually travels. A target beyond 14 gets only the particles
        // and sounds.
        if (distance <= 14.0) {
            target.m_6469_(ares.m_269291_().m_269333_(ares), 6.0f);
            // The push starts at ares's pre-launch position, so the target is driven further along
            // the rush line.
            pushAway(target, ares.m_20185_(), ares.m_20189_(), 1.4, 0.3);
        }

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0,
                    target.m_20189_(),
                    70,
                    1.2,
                    1.4,
                    1.2,
                    0.35
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0,
                    target.m_20189_(),
                    25,
                    0.8,
                    1.2,
                    0.8,
                    0.22
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123766_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0,
                    target.m_20189_(),
                    8,
                    1.0,
                    0.7,
                    1.0,
                    0.1
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    target.m_20185_(),
                    target.m_20186_() + 0.3,
                    target.m_20189_(),
                    55,
                    1.4,
                    0.3,
                    1.4,
                    0.2
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0,
                    target.m_20189_(),
                    2,
                    0.2,
                    0.2,
                    0.2,
                    0.0
            );

            // The impact ring of radius 4 is centered on the target, not on ares.
            impactRing(serverLevel, target.m_20185_(), target.m_20186_() + 0.25, target.m_20189_(), 4.0);
        }

        // Unlike the particle blocks, the sounds here are played through m_9236_() without the
        // ServerLevel check.
        ares.m_9236_().m_6263_(
                null,
                ares.m_20185_(),
                ares.m_20186_(),
                ares.m_20189_(),
                SoundEvents.f_12317_,
                SoundSource.HOSTILE,
                2.5f,
                0.7f
        );

        ares.m_9236_().m_6263_(
                null,
                target.m_20185_(),
                target.m_20186_(),
                target.m_20189_(),
                SoundEvents.f_12057_,
                SoundSource.HOSTILE,
                2.4f,
                0.7f
        );
    }

    /**
     * Starts the cyclone. The burst happens now, and the 30-tick countdown makes onEntityTick call
     * tickHammerCyclone for the following 30 ticks while blocking other attacks.
     */
    private static void hammerCyclone(AresEntity ares) {
        ares.getPersistentData().m_128405_("HammerCycloneTicks", 30);

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    70,
                    2.0,
                    1.5,
                    2.0,
                    0.30
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.3,
                    ares.m_20189_(),
                    80,
                    2.5,
                    0.4,
                    2.5,
                    0.25
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.5,
                    ares.m_20189_(),
                    45,
                    2.0,
                    0.6,
                    2.0,
                    0.18
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    2,
                    0.2,
                    0.2,
                    0.2,
                    0.0
            );
        }

        ares.m_9236_().m_6263_(
                null,
                ares.m_20185_(),
                ares.m_20186_(),
                ares.m_20189_(),
                SoundEvents.f_11668_,
                SoundSource.HOSTILE,
                2.6f,
                0.65f
        );
    }

    /**
     * Draws one frame of the cyclone and deals damage on every tenth tick. ticksRemaining runs
     * from 30 down to 1.
     */
    private static void tickHammerCyclone(AresEntity ares, int ticksRemaining) {
        if (!(ares.m_9236_() instanceof ServerLevel serverLevel)) return;

        // time grows with f_19797_, so the spiral arms turn by 0.45 radians each tick.
        double time = ares.f_19797_ * 0.45;

        // Four spiral arms rotating around Ares
        for (int arm = 0; arm < 4; arm++) {
            // Four arms spaced π/2 apart cover the full circle.
            double armOffset = arm * (Math.PI / 2.0);

            // Radii are 1.0, 1.65, ... 4.9, which is 7 points per arm. The next step, 5.55,
            // exceeds 5.5.
            for (double radius = 1.0; radius <= 5.5; radius += 0.65) {
                // Adding radius × 0.45 turns each arm further as it goes outward, which bends the
                // straight spokes into spirals.
                double angle = time + armOffset + (radius * 0.45);

                double x = ares.m_20185_() + Math.cos(angle) * radius;
                double z = ares.m_20189_() + Math.sin(angle) * radius;
                // The sin(angle × 2) term makes points bob by up to 0.2 around half a block above
                // ares.
                double y = ares.m_20186_() + 0.5 + Math.sin(angle * 2.0) * 0.2;

                serverLevel.m_8767_(
                        ParticleTypes.f_123797_,
                        x,
                        y,
                        z,
                        2,
                        0.06,
                        0.10,
                        0.06,
                        0.04
                );

                // Only the outer points at 3.6, 4.25 and 4.9 add a second particle near the
                // ground.
                if (radius > 3.0) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123796_,
                            x,
                            ares.m_20186_() + 0.15,
                            z,
                            1,
                            0.08,
                            0.05,
                            0.08,
                            0.03
                    );
                }
            }
        }

        if (ticksRemaining % 3 == 0) {
            for (int i = 0; i < 8; i++) {
                double angle = time + (i * Math.PI / 4.0);
                // i % 2 alternates the radius between 2.5 and 3.8, so the 8 points at 45° steps
                // form two staggered circles.
                double radius = 2.5 + (i % 2) * 1.3;

                serverLevel.m_8767_(
                        ParticleTypes.f_123766_,
                        ares.m_20185_() + Math.cos(angle) * radius,
                        ares.m_20186_() + 1.0,
                        ares.m_20189_() + Math.sin(angle) * radius,
                        1,
                        0.05,
                        0.05,
                        0.05,
                        0.0
                );
            }
        }

        // With a 30-tick countdown, this fires at 30, 20 and 10, so a victim that stays in range
        // is hit three times for 4.0 each.
        if (ticksRemaining % 10 == 0) {
            double radius = 6.0;
            // The query box is the bounding box grown by 6 on every side, which is a cube. The
            // squared-distance check below trims it to a sphere.
            AABB area = ares.m_20191_().m_82400_(radius);

            List<LivingEntity> victims =
                    ares.m_9236_().m_6443_(
                            LivingEntity.class,
                            area,
                            entity -> entity != ares && entity.m_6084_()
                    );

            for (LivingEntity victim : victims) {
                // Comparing against radius × radius avoids a square root. Example: a victim 6 away
                // on both horizontal axes is inside the box, but 36 + 36 = 72 > 36, so it is
                // skipped.
                if (victim.m_20280_(ares) > radius * radius) continue;

                victim.m_6469_(ares.m_269291_().m_269333_(ares), 4.0f);
                pushAway(victim, ares.m_20185_(), ares.m_20189_(), 1.15, 0.28);
            }

            // Rings at 1.5, 3.0, 4.5 and 6.0 reach the damage radius.
            for (double ringRadius = 1.5; ringRadius <= radius; ringRadius += 1.5) {
                impactRing(
                        serverLevel,
                        ares.m_20185_(),
                        ares.m_20186_() + 0.2,
                        ares.m_20189_(),
                        ringRadius
                );
            }

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    30,
                    3.0,
                    1.0,
                    3.0,
                    0.18
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.3,
                    ares.m_20189_(),
                    35,
                    3.5,
                    0.5,
                    3.5,
                    0.14
            );

            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_12057_,
                    SoundSource.HOSTILE,
                    2.2f,
                    0.75f
            );
        }

        // The final tick of the countdown plays a closing burst with rings at 2, 4, 6 and 8,
        // reaching beyond the damage radius.
        if (ticksRemaining == 1) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.3,
                    ares.m_20189_(),
                    120,
                    5.0,
                    0.5,
                    5.0,
                    0.32
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    100,
                    4.0,
                    1.5,
                    4.0,
                    0.32
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    4,
                    1.0,
                    0.5,
                    1.0,
                    0.0
            );

            for (double radius = 2.0; radius <= 8.0; radius += 2.0) {
                particleRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 0.2, ares.m_20189_(), radius);
            }

            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_11913_,
                    SoundSource.HOSTILE,
                    2.5f,
                    0.8f
            );
        }
    }

    /**
     * Starts the war horn. ares gets three 140-tick effects, and WarHornTicks is set to 140 so
     * that tickWarHorn's trailing particles last as long as the effects.
     */
    private static void warHorn(AresEntity ares) {
        ares.getPersistentData().m_128405_("WarHornTicks", 140);

        // The MobEffectInstance arguments are effect, duration, amplifier, ambient and visible.
        // The amplifiers 0, 1 and 0 here are lower than the ones startWrathOfWar uses.
        ares.m_7292_(new MobEffectInstance(
                MobEffects.f_19600_,
                140,
                0,
                false,
                false
        ));

        ares.m_7292_(new MobEffectInstance(
                MobEffects.f_19596_,
                140,
                1,
                false,
                false
        ));

        ares.m_7292_(new MobEffectInstance(
                MobEffects.f_19606_,
                140,
                0,
                false,
                false
        ));

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.6,
                    ares.m_20189_(),
                    80,
                    3.0,
                    2.0,
                    3.0,
                    0.28
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.2,
                    ares.m_20189_(),
                    100,
                    4.0,
                    2.0,
                    4.0,
                    0.30
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.5,
                    ares.m_20189_(),
                    90,
                    4.0,
                    1.0,
                    4.0,
                    0.20
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    50,
                    2.5,
                    2.0,
                    2.5,
                    0.15
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.5,
                    ares.m_20189_(),
                    5,
                    0.5,
                    0.5,
                    0.5,
                    0.0
            );

            // Six rings at radii 2 through 12 are drawn 1.0 above the base height.
            for (double radius = 2.0; radius <= 12.0; radius += 2.0) {
                warRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 1.0, ares.m_20189_(), radius);
            }

            // The cone follows the direction ares is facing at this moment. It is drawn once and
            // does not follow later turns.
            warHornCone(serverLevel, ares);
        }

        // The sounds here sit outside the ServerLevel check and are played whatever type of level
        // it is.
        ares.m_9236_().m_6263_(
                null,
                ares.m_20185_(),
                ares.m_20186_(),
                ares.m_20189_(),
                SoundEvents.f_12363_,
                SoundSource.HOSTILE,
                4.0f,
                0.65f
        );

        ares.m_9236_().m_6263_(
                null,
                ares.m_20185_(),
                ares.m_20186_(),
                ares.m_20189_(),
                SoundEvents.f_11894_,
                SoundSource.HOSTILE,
                2.5f,
                0.75f
        );
    }

    /**
     * Trailing particles for the war horn. It deals no damage and has no effect beyond what
     * warHorn applied.
     */
    private static void tickWarHorn(AresEntity ares, int ticksRemaining) {
        if (!(ares.m_9236_() instanceof ServerLevel serverLevel)) return;

        // The three cadences differ: every 4th, 6th and 20th tick. Over the countdown from 140,
        // the 20-tick ring appears at 140, 120, ... 20, which is 7 times.
        if (ticksRemaining % 4 == 0) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    8,
                    0.8,
                    1.0,
                    0.8,
                    0.09
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.4,
                    ares.m_20189_(),
                    5,
                    0.7,
                    0.9,
                    0.7,
                    0.07
            );
        }

        if (ticksRemaining % 6 == 0) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.4,
                    ares.m_20189_(),
                    6,
                    0.8,
                    0.7,
                    0.8,
                    0.05
            );
        }

        if (ticksRemaining % 20 == 0) {
            warRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 0.3, ares.m_20189_(), 4.0);
        }
    }

    /**
     * Applies two 200-tick effects and plays the large opening burst. Their amplifiers are 1 and
     * 2, one step above warHorn's matching effects. All particles and sounds here are inside the
     * ServerLevel check.
     */
    private static void startWrathOfWar(AresEntity ares) {
        ares.m_7292_(new MobEffectInstance(
                MobEffects.f_19600_,
                200,
                1,
                false,
                false
        ));

        ares.m_7292_(new MobEffectInstance(
                MobEffects.f_19596_,
                200,
                2,
                false,
                false
        ));

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 2.0,
                    ares.m_20189_(),
                    300,
                    10.0,
                    5.0,
                    10.0,
                    0.45
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    ares.m_20185_(),
                    ares.m_20186_() + 2.0,
                    ares.m_20189_(),
                    180,
                    8.0,
                    4.0,
                    8.0,
                    0.35
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    200,
                    8.0,
                    3.5,
                    8.0,
                    0.28
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    220,
                    9.0,
                    3.0,
                    9.0,
                    0.30
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.3,
                    ares.m_20189_(),
                    220,
                    10.0,
                    0.7,
                    10.0,
                    0.32
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    ares.m_20185_(),
                    ares.m_20186_() + 2.0,
                    ares.m_20189_(),
                    12,
                    5.0,
                    2.0,
                    5.0,
                    0.0
            );

            // Widening spiral column rising above Ares
            for (double y = ares.m_20186_(); y <= ares.m_20186_() + 18.0; y += 0.45) {
                // The radius widens linearly with height. Example: 0.5 at the base and 0.5 + 18 ×
                // 0.035 = 1.13 at the top.
                double radius = 0.5 + (y - ares.m_20186_()) * 0.035;
                // The angle comes from the absolute y, not from the height above ares, so the
                // spiral's starting phase depends on where ares stands.
                double angle = y * 2.0;

                double x = ares.m_20185_() + Math.cos(angle) * radius;
                double z = ares.m_20189_() + Math.sin(angle) * radius;

                serverLevel.m_8767_(
                        ParticleTypes.f_123744_,
                        x,
                        y,
                        z,
                        5,
                        0.5,
                        0.25,
                        0.5,
                        0.12
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_123797_,
                        x,
                        y,
                        z,
                        4,
                        0.5,
                        0.25,
                        0.5,
                        0.15
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_123755_,
                        x,
                        y,
                        z,
                        2,
                        0.4,
                        0.25,
                        0.4,
                        0.06
                );
            }

            // Ten war rings at radii 2 through 20 spread along the ground.
            for (double radius = 2.0; radius <= 20.0; radius += 2.0) {
                warRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 0.3, ares.m_20189_(), radius);
            }

            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_12363_,
                    SoundSource.HOSTILE,
                    5.0f,
                    0.5f
            );

            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_11894_,
                    SoundSource.HOSTILE,
                    4.0f,
                    0.6f
            );

            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_11913_,
                    SoundSource.HOSTILE,
                    4.0f,
                    0.6f
            );
        }
    }

    /**
     * Runs each tick of the 200-tick wrath phase. It always draws the aura and adds milestone
     * events at fixed ticksRemaining values.
     */
    private static void tickWrathOfWar(AresEntity ares, int ticksRemaining) {
        if (!(ares.m_9236_() instanceof ServerLevel serverLevel)) return;

        if (ticksRemaining % 2 == 0) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.1,
                    ares.m_20189_(),
                    12,
                    1.2,
                    1.5,
                    1.2,
                    0.14
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.2,
                    ares.m_20189_(),
                    7,
                    1.0,
                    1.2,
                    1.0,
                    0.10
            );
        }

        if (ticksRemaining % 3 == 0) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.5,
                    ares.m_20189_(),
                    10,
                    1.2,
                    1.0,
                    1.2,
                    0.08
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.4,
                    ares.m_20189_(),
                    6,
                    1.2,
                    0.8,
                    1.2,
                    0.06
            );
        }

        // The six arms at 60° steps turn 0.22 radians per tick of f_19797_ at a fixed radius of
        // 2.2.
        double rotation = ares.f_19797_ * 0.22;

        for (int arm = 0; arm < 6; arm++) {
            double angle = rotation + (arm * Math.PI / 3.0);
            double radius = 2.2;

            double x = ares.m_20185_() + Math.cos(angle) * radius;
            double z = ares.m_20189_() + Math.sin(angle) * radius;

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    x,
                    ares.m_20186_() + 0.8,
                    z,
                    2,
                    0.05,
                    0.15,
                    0.05,
                    0.03
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    x,
                    ares.m_20186_() + 1.0,
                    z,
                    2,
                    0.08,
                    0.15,
                    0.08,
                    0.06
            );
        }

        // This fires at 200, 180, ... 20, which is ten shockwaves, the first on the first tick of
        // the phase.
        if (ticksRemaining % 20 == 0) {
            wrathShockwave(ares);
        }

        // 100 is also a multiple of 20, so on that tick both the shockwave (6.0) and the midpoint
        // explosion (16.0) hit, along with both pushes.
        if (ticksRemaining == 100) {
            wrathMidpointExplosion(ares);
        }

        // The rings here land on the same tick as the last shockwave.
        if (ticksRemaining == 20) {
            for (double radius = 2.0; radius <= 12.0; radius += 2.0) {
                warRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 0.3, ares.m_20189_(), radius);
            }

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    6,
                    2.0,
                    1,
                    2.0,
                    0.0
            );
        }

        // The closing burst on the last tick. After this the countdown is 0 and the attack
        // interval returns to 60.
        if (ticksRemaining == 1) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.3,
                    ares.m_20189_(),
                    120,
                    6.0,
                    0.6,
                    6.0,
                    0.3
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.5,
                    ares.m_20189_(),
                    100,
                    5.0,
                    1.0,
                    5.0,
                    0.2
            );
        }
    }

    /**
     * One wrath pulse. It hits every other entity passing the predicate within 7 of ares for 6.0
     * and pushes it outward with strength 0.8 and vertical 0.18.
     */
    private static void wrathShockwave(AresEntity ares) {
        double radius = 7.0;
        AABB area = ares.m_20191_().m_82400_(radius);

        List<LivingEntity> victims =
                ares.m_9236_().m_6443_(
                        LivingEntity.class,
                        area,
                        entity -> entity != ares && entity.m_6084_()
                );

        for (LivingEntity victim : victims) {
            // The same box-then-sphere cut as in tickHammerCyclone, here with 49 as the squared
            // limit.
            if (victim.m_20280_(ares) > radius * radius) continue;

            victim.m_6469_(ares.m_269291_().m_269333_(ares), 6.0f);
            pushAway(victim, ares.m_20185_(), ares.m_20189_(), 0.8, 0.18);
        }

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            // Rings at 2.0, 3.25, 4.5, 5.75 and 7.0, five in all, end at the damage radius.
            for (double ring = 2.0; ring <= radius; ring += 1.25) {
                impactRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 0.2, ares.m_20189_(), ring);
            }

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.7,
                    ares.m_20189_(),
                    60,
                    4.0,
                    1.0,
                    4.0,
                    0.22
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.2,
                    ares.m_20189_(),
                    45,
                    4.0,
                    0.3,
                    4.0,
                    0.18
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    20,
                    3.0,
                    0.8,
                    3.0,
                    0.12
            );

            // This sound is inside the ServerLevel check, unlike the sounds in the attack
            // starters.
            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_12057_,
                    SoundSource.HOSTILE,
                    1.8f,
                    0.6f
            );
        }
    }

    /**
     * The single strongest hit of the wrath phase, made once at ticksRemaining 100. It uses radius
     * 10 (squared limit 100), 16.0 damage and a push of 2.3 with vertical 0.65.
     */
    private static void wrathMidpointExplosion(AresEntity ares) {
        double radius = 10.0;
        AABB area = ares.m_20191_().m_82400_(radius);

        List<LivingEntity> victims =
                ares.m_9236_().m_6443_(
                        LivingEntity.class,
                        area,
                        entity -> entity != ares && entity.m_6084_()
                );

        for (LivingEntity victim : victims) {
            if (victim.m_20280_(ares) > radius * radius) continue;

            victim.m_6469_(ares.m_269291_().m_269333_(ares), 16.0f);
            pushAway(victim, ares.m_20185_(), ares.m_20189_(), 2.3, 0.65);
        }

        if (ares.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.0,
                    ares.m_20189_(),
                    180,
                    7.0,
                    2.0,
                    7.0,
                    0.35
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.2,
                    ares.m_20189_(),
                    100,
                    6.0,
                    1.5,
                    6.0,
                    0.28
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.6,
                    ares.m_20189_(),
                    130,
                    6.0,
                    1.5,
                    6.0,
                    0.23
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123755_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.5,
                    ares.m_20189_(),
                    130,
                    7.0,
                    1.2,
                    7.0,
                    0.20
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    ares.m_20185_(),
                    ares.m_20186_() + 0.2,
                    ares.m_20189_(),
                    160,
                    8.0,
                    0.5,
                    8.0,
                    0.28
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    ares.m_20185_(),
                    ares.m_20186_() + 1.5,
                    ares.m_20189_(),
                    10,
                    5.0,
                    2.0,
                    5.0,
                    0.0
            );

            // Seven war rings from 2 to 14 reach past the 10-block damage radius.
            for (double ring = 2.0; ring <= 14.0; ring += 2.0) {
                warRing(serverLevel, ares.m_20185_(), ares.m_20186_() + 0.25, ares.m_20189_(), ring);
            }

            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_11913_,
                    SoundSource.HOSTILE,
                    4.0f,
                    0.55f
            );

            ares.m_9236_().m_6263_(
                    null,
                    ares.m_20185_(),
                    ares.m_20186_(),
                    ares.m_20189_(),
                    SoundEvents.f_11668_,
                    SoundSource.HOSTILE,
                    3.5f,
                    0.5f
            );
        }
    }

    /**
     * Emits particles along the segment from start to end every 0.35 blocks. bladeRush passes its
     * raised start and end points, so the line spans the rush.
     */
    private static void bladeLine(ServerLevel serverLevel, Vec3 start, Vec3 end) {
        Vec3 difference = end.m_82546_(start);
        double distance = difference.m_82553_();
        // This repeats bladeRush's guard, because the method works out its own direction from the
        // points it receives.
        if (distance <= 0.01) return;

        Vec3 direction = difference.m_82541_();

        // Stepping stops at the last point at or before end. Example: a distance of 1.0 gives
        // points at 0, 0.35 and 0.7.
        for (double d = 0.0; d <= distance; d += 0.35) {
            Vec3 point = start.m_82549_(direction.m_82490_(d));

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    point.f_82479_,
                    point.f_82480_,
                    point.f_82481_,
                    3,
                    0.12,
                    0.12,
                    0.12,
                    0.07
            );

            // This second particle sits 0.7 below the line, about 0.3 above the ground given the
            // +1.0 raise in bladeRush.
            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    point.f_82479_,
                    point.f_82480_ - 0.7,
                    point.f_82481_,
                    1,
                    0.12,
                    0.05,
                    0.12,
                    0.03
            );

            // Truncating d × 10 makes these extra particles sparse and irregular. d = 0 always
            // qualifies, and in exact arithmetic the next is d = 2.45, since (int) 24.5 = 24 and
            // 24 % 8 = 0.
            if ((int) (d * 10.0) % 8 == 0) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123766_,
                        point.f_82479_,
                        point.f_82480_,
                        point.f_82481_,
                        1,
                        0.05,
                        0.05,
                        0.05,
                        0.0
                );
            }
        }
    }

    /**
     * Draws a fan of points ahead of ares along m_20154_(), starting 1.3 above m_20186_() and
     * widening with distance.
     */
    private static void warHornCone(ServerLevel serverLevel, AresEntity ares) {
        Vec3 forward = ares.m_20154_().m_82541_();
        // (-z, 0, x) is perpendicular to forward in the horizontal plane, but its length equals
        // forward's horizontal length. When forward tilts, the cone narrows: forward (0.6, 0.8, 0)
        // gives sideways (0, 0, 0.6).
        Vec3 sideways = new Vec3(-forward.f_82481_, 0.0, forward.f_82479_);

        // Cone widening in the direction Ares is looking
        for (double distance = 1.0; distance <= 12.0; distance += 0.75) {
            double width = distance * 0.35;

            for (int side = -2; side <= 2; side++) {
                // side -2..2 gives offsets of -width, -width/2, 0, width/2 and width. Example: at
                // distance 10, width is 3.5, so points lie at ±3.5, ±1.75 and 0.
                double offset = width * side / 2.0;

                Vec3 point = new Vec3(ares.m_20185_(), ares.m_20186_() + 1.3, ares.m_20189_())
                        .m_82549_(forward.m_82490_(distance))
                        .m_82549_(sideways.m_82490_(offset));

                serverLevel.m_8767_(
                        ParticleTypes.f_123797_,
                        point.f_82479_,
                        point.f_82480_,
                        point.f_82481_,
                        2,
                        0.15,
                        0.15,
                        0.15,
                        0.06
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_123755_,
                        point.f_82479_,
                        point.f_82480_,
                        point.f_82481_,
                        1,
                        0.12,
                        0.12,
                        0.12,
                        0.03
                );
            }
        }
    }

    /**
     * A flat circle of 30 points, one every 12°, at height y. Each point gets two particle calls.
     */
    private static void particleRing(ServerLevel serverLevel, double centerX, double y, double centerZ, double radius) {
        for (int angle = 0; angle < 360; angle += 12) {
            double radians = Math.toRadians(angle);

            double x = centerX + Math.cos(radians) * radius;
            double z = centerZ + Math.sin(radians) * radius;

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    x,
                    y,
                    z,
                    2,
                    0.08,
                    0.08,
                    0.08,
                    0.05
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    x,
                    y,
                    z,
                    1,
                    0.10,
                    0.05,
                    0.10,
                    0.03
            );
        }
    }

    /**
     * A circle of 24 points, one every 15°, with the second particle raised by 0.25.
     */
    private static void impactRing(ServerLevel serverLevel, double centerX, double y, double centerZ, double radius) {
        for (int angle = 0; angle < 360; angle += 15) {
            double radians = Math.toRadians(angle);

            double x = centerX + Math.cos(radians) * radius;
            double z = centerZ + Math.sin(radians) * radius;

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    x,
                    y,
                    z,
                    2,
                    0.12,
                    0.08,
                    0.12,
                    0.05
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    x,
                    y + 0.25,
                    z,
                    2,
                    0.10,
                    0.15,
                    0.10,
                    0.08
            );
        }
    }

    /**
     * A circle of 36 points, one every 10°, with three particles stacked at y, y + 0.25 and y +
     * 0.45.
     */
    private static void warRing(ServerLevel serverLevel, double centerX, double y, double centerZ, double radius) {
        for (int angle = 0; angle < 360; angle += 10) {
            double radians = Math.toRadians(angle);

            double x = centerX + Math.cos(radians) * radius;
            double z = centerZ + Math.sin(radians) * radius;

            serverLevel.m_8767_(
                    ParticleTypes.f_123797_,
                    x,
                    y + 0.25,
                    z,
                    2,
                    0.08,
                    0.18,
                    0.08,
                    0.07
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123798_,
                    x,
                    y + 0.45,
                    z,
                    1,
                    0.08,
                    0.15,
                    0.08,
                    0.04
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    x,
                    y,
                    z,
                    1,
                    0.10,
                    0.10,
                    0.10,
                    0.03
            );

            // Only every other point gets the fourth particle, which is 18 of the 36.
            if (angle % 20 == 0) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123755_,
                        x,
                        y,
                        z,
                        1,
                        0.10,
                        0.08,
                        0.10,
                        0.03
                );
            }
        }
    }

    /**
     * Offsets a victim's motion horizontally away from a source point by strength, plus a fixed
     * vertical amount. Callers pass ares's position, so the push points outward from ares.
     */
    private static void pushAway(
            LivingEntity victim,
            double sourceX,
            double sourceZ,
            double strength,
            double vertical
    ) {
        // Only x and z are used, so the push direction is horizontal whatever the height
        // difference.
        double dx = victim.m_20185_() - sourceX;
        double dz = victim.m_20189_() - sourceZ;

        // Avoid dividing by zero when the victim stands on the source point
        double length = Math.sqrt(dx * dx + dz * dz);
        // For a victim within 0.01 of the source, the fallback (0.01, 0.01) normalizes to about
        // (0.707, 0.707), so it is pushed diagonally toward +x and +z.
        if (length < 0.01) {
            dx = 0.01;
            dz = 0.01;
            length = Math.sqrt(dx * dx + dz * dz);
        }

        // After normalizing, the push size depends only on strength, not on how far the victim
        // stands. Example: offset (3, 4) gives length 5 and unit (0.6, 0.8), and strength 1.4 then
        // adds (0.84, vertical, 1.12).
        dx /= length;
        dz /= length;

        // The offset is applied to m_20184_() and the result goes to m_20256_. The vertical part
        // is added unscaled by strength.
        victim.m_20256_(
                victim.m_20184_().m_82520_(
                        dx * strength,
                        vertical,
                        dz * strength
                )
        );

        victim.f_19864_ = true;
    }
}
