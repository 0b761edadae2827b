/*
 * Runs an ApolloEntity's boss combat from the Forge living-tick event, one call per entity per
 * tick. After the m_5776_ early return, onEntityTick fires a once-only phase when m_21223_ reaches
 * half of m_21233_ or less. It then advances whichever timed attack is in progress, and otherwise
 * faces the current target and picks solarArrow, radiantVolley or sunburst on a fixed tick
 * interval. Timed attacks keep their remaining ticks and target UUID in the entity's persistent
 * data: a starter writes the counter, and onEntityTick decrements it each tick and hands the value
 * to the matching tick method. The solar* helpers only draw particles and need a ServerLevel, so
 * callers check the level type before using them.
 */
package net.mcreator.mythicalgods;

import java.util.List;
import java.util.UUID;

import net.mcreator.mythicalgods.entity.ApolloEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The subscriber registration is what lets the static onEntityTick receive tick events. The class
 * has no fields, so everything it remembers between ticks sits in each entity's own persistent
 * data, and separate ApolloEntity instances never share combat state.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ApolloCombat {

    /**
     * The order of checks sets the rules. The tick that triggers the wrath phase returns before
     * anything else runs. Wrath ticks then run without returning, so they stack with everything
     * below. An active volley or sunburst returns, so those two never overlap, the volley is
     * checked first, and no new attack is picked until both counters are zero.
     */
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // The event fires for every living entity; anything that is not an ApolloEntity leaves
        // here before any persistent data is read.
        if (!(event.getEntity() instanceof ApolloEntity apollo)) {
            return;
        }

        if (apollo.m_9236_().m_5776_()) {
            return;
        }

        // Wrath of the Sun triggers once, the first time health drops to half or below
        if (apollo.m_21223_() <= apollo.m_21233_() * 0.5F
                && !apollo.getPersistentData().m_128471_("WrathOfSunUsed")) {
            // The flag is written first and never cleared in this class, so the branch runs once
            // per entity even though the values keep meeting the threshold on later ticks.
            apollo.getPersistentData().m_128379_("WrathOfSunUsed", true);
            // 200 matches the duration passed to the effect in startWrathOfSun, so the counter and
            // the effect both span 200 ticks.
            apollo.getPersistentData().m_128405_("WrathOfSunTicks", 200);
            startWrathOfSun(apollo);
            // Returning here means tickWrathOfSun is not called on the trigger tick; its first
            // call, on the next tick, sees 200.
            return;
        }

        // This is the value before the decrement, so the faster attack interval below still
        // applies on the last wrath tick, when the stored value is 1.
        int wrathTicks = apollo.getPersistentData().m_128451_("WrathOfSunTicks");

        // The wrath counter does not return early, so Wrath of the Sun runs alongside a volley, a
        // sunburst and normal attack selection. tickWrathOfSun sees the value before the
        // decrement, so with the 200 written above it gets 200 down to 1, and the ==1 branch is its
        // last call.
        if (wrathTicks > 0) {
            tickWrathOfSun(apollo, wrathTicks);
            // Writing after the call is harmless here because tickWrathOfSun never writes this
            // key.
            apollo.getPersistentData().m_128405_("WrathOfSunTicks", wrathTicks - 1);
        }

        int volleyTicks = apollo.getPersistentData().m_128451_("RadiantVolleyTicks");

        if (volleyTicks > 0) {
            // The decrement is written before tickRadiantVolley runs so that its reset to 0 on a
            // lost target is the final write for this tick; in the other order, volleyTicks - 1
            // would overwrite the reset. The tick method still gets the old value: with 25 from
            // radiantVolley it sees 25 down to 1.
            apollo.getPersistentData().m_128405_("RadiantVolleyTicks", volleyTicks - 1);
            tickRadiantVolley(apollo, volleyTicks);
            // While the volley runs, targeting, keepDistance and attack selection are all skipped.
            return;
        }

        int sunburstTicks = apollo.getPersistentData().m_128451_("SunburstTicks");

        if (sunburstTicks > 0) {
            // Same write-then-call order as the volley. With 15 from sunburst, tickSunburst sees
            // 15 down to 1 and detonates on the call with 1.
            apollo.getPersistentData().m_128405_("SunburstTicks", sunburstTicks - 1);
            tickSunburst(apollo, sunburstTicks);
            return;
        }

        // Reached only when neither a volley nor a sunburst is in progress.
        LivingEntity target = apollo.m_5448_();

        // With no target, or one failing m_6084_, nothing below runs, keepDistance included.
        if (target == null || !target.m_6084_()) {
            return;
        }

        apollo.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // keepDistance is called every tick but acts only on its own 20-tick gate; since 60 is a
        // multiple of 20, a hop and an attack can fall on the same tick outside the wrath phase.
        keepDistance(apollo, target);

        // Attacks come faster while Wrath of the Sun is active
        int attackInterval = wrathTicks > 0 ? 35 : 60;

        // Selection needs f_19797_ to be a multiple of the interval on a tick that gets this far.
        // A matching tick lost to an active volley or sunburst is not retried, so the next chance
        // is the next multiple. For example, a 25-tick volley picked at f_19797_ 60 runs through
        // 85, and the next pick comes at 120.
        if (apollo.f_19797_ % attackInterval != 0) {
            return;
        }

        // Roll thresholds: below 45 picks solarArrow, 45 to 79 picks radiantVolley, and 80 and
        // above picks sunburst.
        int roll = apollo.m_217043_().m_188503_(100);

        if (roll < 45) {
            solarArrow(apollo, target);
        } else if (roll < 80) {
            radiantVolley(apollo, target);
        } else {
            sunburst(apollo, target);
        }
    }

    /**
     * Deals its damage at once. The beam from 1.5 above apollo's m_20186_ to 0.55 of the target's
     * m_20206_ above its m_20186_ is only drawn, with no block or entity check along it. The
     * m_6469_ and m_20254_ calls sit outside the ServerLevel checks, so only the particles depend
     * on the level type.
     */
    private static void solarArrow(ApolloEntity apollo, LivingEntity target) {
        Vec3 start = new Vec3(
                apollo.m_20185_(),
                apollo.m_20186_() + 1.5D,
                apollo.m_20189_()
        );

        Vec3 end = new Vec3(
                target.m_20185_(),
                target.m_20186_() + target.m_20206_() * 0.55D,
                target.m_20189_()
        );

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.4D,
                    apollo.m_20189_(),
                    35,
                    0.6D,
                    0.8D,
                    0.6D,
                    0.12D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.4D,
                    apollo.m_20189_(),
                    25,
                    0.5D,
                    0.7D,
                    0.5D,
                    0.10D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_175828_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.4D,
                    apollo.m_20189_(),
                    20,
                    0.7D,
                    0.8D,
                    0.7D,
                    0.08D
            );

            solarLine(serverLevel, start, end);
        }

        // Only the target is hit; no other entity near the beam is checked.
        target.m_6469_(apollo.m_269291_().m_269333_(apollo), 10.0F);
        target.m_20254_(3);

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            // Radius 2.5 gives solarImpact a first cloud spread of 2.5 by 1.5 by 2.5 and a ring of
            // radius 2.5 at the target's m_20186_ + 1.0.
            solarImpact(serverLevel, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 2.5D);
        }

        // Both sounds play outside the ServerLevel block, the first at apollo and the second at
        // the target.
        apollo.m_9236_().m_6263_(
                null,
                apollo.m_20185_(),
                apollo.m_20186_(),
                apollo.m_20189_(),
                SoundEvents.f_11687_,
                SoundSource.HOSTILE,
                2.0F,
                1.45F
        );

        apollo.m_9236_().m_6263_(
                null,
                target.m_20185_(),
                target.m_20186_(),
                target.m_20189_(),
                SoundEvents.f_11704_,
                SoundSource.HOSTILE,
                1.5F,
                1.35F
        );
    }

    /**
     * Only arms the volley: it writes 25 ticks and the target's UUID as a string, which
     * getStoredTarget parses back each tick, while the arrows and their damage come later from
     * tickRadiantVolley. Because the UUID is stored, the volley stays on this target even if
     * m_5448_ changes meanwhile.
     */
    private static void radiantVolley(ApolloEntity apollo, LivingEntity target) {
        apollo.getPersistentData().m_128405_("RadiantVolleyTicks", 25);
        apollo.getPersistentData().m_128359_("RadiantVolleyTarget", target.m_20148_().toString());

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            solarBurst(serverLevel, apollo.m_20185_(), apollo.m_20186_() + 1.3D, apollo.m_20189_(), 60, 45, 30);

            // Radii are 1.5, 3.0 and 4.5; the next step, 6.0, exceeds 5.0, so three rings are
            // drawn.
            for (double radius = 1.5D; radius <= 5.0D; radius += 1.5D) {
                solarRing(serverLevel, apollo.m_20185_(), apollo.m_20186_() + 1.0D, apollo.m_20189_(), radius);
            }
        }

        apollo.m_9236_().m_6263_(
                null,
                apollo.m_20185_(),
                apollo.m_20186_(),
                apollo.m_20189_(),
                SoundEvents.f_11705_,
                SoundSource.HOSTILE,
                2.5F,
                1.35F
        );
    }

    /**
     * Called with the value before the decrement, 25 down to 1. A target that no longer resolves
     * or fails m_6084_ sets the counter to 0, ending the volley early. The stored UUID string is
     * left in place, and the next radiantVolley overwrites it.
     */
    private static void tickRadiantVolley(ApolloEntity apollo, int ticksRemaining) {
        LivingEntity target = getStoredTarget(apollo, "RadiantVolleyTarget");

        if (target == null || !target.m_6084_()) {
            apollo.getPersistentData().m_128405_("RadiantVolleyTicks", 0);
            return;
        }

        apollo.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // Fires on 25, 20, 15, 10 and 5: five arrows, the first on the tick right after
        // radiantVolley, then one every five ticks.
        if (ticksRemaining % 5 == 0) {
            fireVolleyArrow(apollo, target);
        }

        // Trail particles appear on even values only, 24 down to 2, twelve ticks in all.
        if (apollo.m_9236_() instanceof ServerLevel serverLevel && ticksRemaining % 2 == 0) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.4D,
                    apollo.m_20189_(),
                    6,
                    0.45D,
                    0.6D,
                    0.45D,
                    0.06D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.4D,
                    apollo.m_20189_(),
                    5,
                    0.45D,
                    0.6D,
                    0.45D,
                    0.05D
            );
        }
    }

    /**
     * Each arrow draws its own beam to a jittered point near the target and adds particles at the
     * target's m_20186_ + 1.0 regardless of the jitter. It then passes 4.0F to m_6469_ and 2 to
     * m_20254_. Over five arrows that is 20.0 in damage amounts, twice solarArrow's single 10.0,
     * spread across 20 ticks.
     */
    private static void fireVolleyArrow(ApolloEntity apollo, LivingEntity target) {
        Vec3 start = new Vec3(
                apollo.m_20185_(),
                apollo.m_20186_() + 1.5D,
                apollo.m_20189_()
        );

        // Each offset is (value - 0.5) times a scale. For values in 0..1 that gives up to ±0.35 on
        // x and z and ±0.25 on y. It moves only the drawn line's end point. The hit below
        // always lands.
        double offsetX = (apollo.m_217043_().m_188500_() - 0.5D) * 0.7D;
        double offsetY = (apollo.m_217043_().m_188500_() - 0.5D) * 0.5D;
        double offsetZ = (apollo.m_217043_().m_188500_() - 0.5D) * 0.7D;

        Vec3 end = new Vec3(
                target.m_20185_() + offsetX,
                target.m_20186_() + target.m_20206_() * 0.55D + offsetY,
                target.m_20189_() + offsetZ
        );

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            solarLine(serverLevel, start, end);

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    1,
                    0.0D,
                    0.0D,
                    0.0D,
                    0.0D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    18,
                    0.6D,
                    0.8D,
                    0.6D,
                    0.12D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    12,
                    0.5D,
                    0.7D,
                    0.5D,
                    0.09D
            );
        }

        // As in solarArrow, the damage is outside the ServerLevel block.
        target.m_6469_(apollo.m_269291_().m_269333_(apollo), 4.0F);
        target.m_20254_(2);

        apollo.m_9236_().m_6263_(
                null,
                apollo.m_20185_(),
                apollo.m_20186_(),
                apollo.m_20189_(),
                SoundEvents.f_11687_,
                SoundSource.HOSTILE,
                1.5F,
                1.6F
        );
    }

    /**
     * Marks the target at cast time with four ground rings and two particle clouds, and stores its
     * UUID with a 15-tick counter. No damage happens here. detonateSunburst centers on wherever
     * the target stands when the counter reaches 1, since tickSunburst resolves the target again
     * each tick.
     */
    private static void sunburst(ApolloEntity apollo, LivingEntity target) {
        apollo.getPersistentData().m_128405_("SunburstTicks", 15);
        apollo.getPersistentData().m_128359_("SunburstTarget", target.m_20148_().toString());

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            // Radii are 1.0, 2.0, 3.0 and 4.0, centered 0.2 above the target's m_20186_.
            for (double radius = 1.0D; radius <= 4.0D; radius += 1.0D) {
                solarRing(serverLevel, target.m_20185_(), target.m_20186_() + 0.2D, target.m_20189_(), radius);
            }

            serverLevel.m_8767_(
                    ParticleTypes.f_175828_,
                    target.m_20185_(),
                    target.m_20186_() + 2.0D,
                    target.m_20189_(),
                    70,
                    1.5D,
                    2.0D,
                    1.5D,
                    0.15D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    target.m_20185_(),
                    target.m_20186_() + 2.0D,
                    target.m_20189_(),
                    45,
                    1.2D,
                    1.8D,
                    1.2D,
                    0.12D
            );
        }

        apollo.m_9236_().m_6263_(
                null,
                target.m_20185_(),
                target.m_20186_(),
                target.m_20189_(),
                SoundEvents.f_11874_,
                SoundSource.HOSTILE,
                2.5F,
                1.0F
        );
    }

    /**
     * Receives 15 down to 1. If the target is lost or fails m_6084_, the counter is zeroed and
     * detonateSunburst never runs, so the attack ends with visuals only.
     */
    private static void tickSunburst(ApolloEntity apollo, int ticksRemaining) {
        LivingEntity target = getStoredTarget(apollo, "SunburstTarget");

        if (target == null || !target.m_6084_()) {
            apollo.getPersistentData().m_128405_("SunburstTicks", 0);
            return;
        }

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            // A column runs from 3 to 12 above the target's m_20186_ in one-unit steps, ten points
            // per tick, and follows the target as it moves.
            for (double y = target.m_20186_() + 3.0D; y <= target.m_20186_() + 12.0D; y += 1.0D) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123810_,
                        target.m_20185_(),
                        y,
                        target.m_20189_(),
                        1,
                        0.08D,
                        0.08D,
                        0.08D,
                        0.02D
                );

                // A second particle layer joins the column for the last seven values, 7 down to 1,
                // just before detonation.
                if (ticksRemaining <= 7) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123744_,
                            target.m_20185_(),
                            y,
                            target.m_20189_(),
                            1,
                            0.10D,
                            0.10D,
                            0.10D,
                            0.02D
                    );
                }
            }

            if (ticksRemaining % 3 == 0) {
                // The ring shrinks as the count falls, drawn on 15, 12, 9, 6 and 3 with radius 1.5
                // + 0.15 times the count: 3.75, 3.3, 2.85, 2.4 and 1.95.
                double radius = 1.5D + ticksRemaining * 0.15D;
                solarRing(serverLevel, target.m_20185_(), target.m_20186_() + 0.25D, target.m_20189_(), radius);
            }
        }

        // Detonation happens only here, so a sunburst whose target lasts all 15 ticks hits exactly
        // once.
        if (ticksRemaining == 1) {
            detonateSunburst(apollo, target);
        }
    }

    /**
     * Hits every entity that passes the predicate and lies within 6 of the target, the target
     * itself included, for 18.0F, 4 with m_20254_, and a push away from the target's x and z.
     * Other ApolloEntity instances can be victims too; only the caster is excluded.
     */
    private static void detonateSunburst(ApolloEntity apollo, LivingEntity target) {
        double radius = 6.0D;

        // The box is only a coarse query. The loop below checks radius * radius (36), so only
        // entities within a sphere of radius 6 around the target count.
        AABB area = target.m_20191_().m_82400_(radius);

        List<LivingEntity> victims = apollo.m_9236_().m_6443_(
                LivingEntity.class,
                area,
                entity -> entity != apollo && entity.m_6084_()
        );

        for (LivingEntity victim : victims) {
            if (victim.m_20280_(target) > radius * radius) {
                continue;
            }

            // Every victim inside the sphere gets the same 18.0F, with no falloff by distance.
            victim.m_6469_(apollo.m_269291_().m_269333_(apollo), 18.0F);
            victim.m_20254_(4);

            // The target sits at zero horizontal distance from this point, so its own push takes
            // pushAway's fallback direction.
            pushAway(victim, target.m_20185_(), target.m_20189_(), 1.4D, 0.45D);
        }

        // The damage loop above runs before this check, so only the visuals and the two sounds
        // depend on the level type.
        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            // Steps of 0.35 from the target's m_20186_ up to 16 above give 46 heights, 0 to 15.75,
            // each with three particle emits.
            for (double y = target.m_20186_(); y <= target.m_20186_() + 16.0D; y += 0.35D) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123744_,
                        target.m_20185_(),
                        y,
                        target.m_20189_(),
                        4,
                        0.5D,
                        0.2D,
                        0.5D,
                        0.10D
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_123810_,
                        target.m_20185_(),
                        y,
                        target.m_20189_(),
                        3,
                        0.5D,
                        0.2D,
                        0.5D,
                        0.08D
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_175828_,
                        target.m_20185_(),
                        y,
                        target.m_20189_(),
                        2,
                        0.6D,
                        0.2D,
                        0.6D,
                        0.06D
                );
            }

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    180,
                    5.0D,
                    3.0D,
                    5.0D,
                    0.30D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    140,
                    5.0D,
                    3.0D,
                    5.0D,
                    0.27D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_175828_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    100,
                    4.5D,
                    2.5D,
                    4.5D,
                    0.25D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    target.m_20185_(),
                    target.m_20186_() + 0.3D,
                    target.m_20189_(),
                    100,
                    5.0D,
                    0.5D,
                    5.0D,
                    0.25D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    8,
                    3.0D,
                    2.0D,
                    3.0D,
                    0.0D
            );

            // Rings at 1.5, 3.0, 4.5, 6.0, 7.5 and 9.0, six in all, reach past the 6.0 damage
            // radius.
            for (double ring = 1.5D; ring <= 9.0D; ring += 1.5D) {
                solarRing(serverLevel, target.m_20185_(), target.m_20186_() + 0.25D, target.m_20189_(), ring);
            }

            apollo.m_9236_().m_6263_(
                    null,
                    target.m_20185_(),
                    target.m_20186_(),
                    target.m_20189_(),
                    SoundEvents.f_11913_,
                    SoundSource.HOSTILE,
                    3.0F,
                    1.15F
            );

            apollo.m_9236_().m_6263_(
                    null,
                    target.m_20185_(),
                    target.m_20186_(),
                    target.m_20189_(),
                    SoundEvents.f_11705_,
                    SoundSource.HOSTILE,
                    3.0F,
                    0.75F
            );
        }
    }

    /**
     * Applies a 200-tick effect at amplifier 1, the same length as WrathOfSunTicks. The rest of
     * the method is a one-off display around apollo: clouds, a rising spiral, ten ground rings and
     * two sounds, all of which need a ServerLevel.
     */
    private static void startWrathOfSun(ApolloEntity apollo) {
        apollo.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, false, false));

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 2.0D,
                    apollo.m_20189_(),
                    300,
                    10.0D,
                    5.0D,
                    10.0D,
                    0.42D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 2.0D,
                    apollo.m_20189_(),
                    260,
                    9.0D,
                    5.0D,
                    9.0D,
                    0.38D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_175828_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 2.0D,
                    apollo.m_20189_(),
                    200,
                    8.0D,
                    4.0D,
                    8.0D,
                    0.32D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 0.3D,
                    apollo.m_20189_(),
                    180,
                    10.0D,
                    0.7D,
                    10.0D,
                    0.30D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 2.0D,
                    apollo.m_20189_(),
                    12,
                    5.0D,
                    3.0D,
                    5.0D,
                    0.0D
            );

            // The spiral climbs 20 above apollo in 0.4 steps, about 51 heights. Its angle is 2.5
            // times the absolute y rather than the height above apollo, so the spiral's starting
            // direction depends on where apollo stands.
            for (double y = apollo.m_20186_(); y <= apollo.m_20186_() + 20.0D; y += 0.4D) {
                double angle = y * 2.5D;
                double radius = 0.7D;

                double x = apollo.m_20185_() + Math.cos(angle) * radius;
                double z = apollo.m_20189_() + Math.sin(angle) * radius;

                serverLevel.m_8767_(
                        ParticleTypes.f_123744_,
                        x,
                        y,
                        z,
                        4,
                        0.4D,
                        0.25D,
                        0.4D,
                        0.10D
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_123810_,
                        x,
                        y,
                        z,
                        3,
                        0.4D,
                        0.25D,
                        0.4D,
                        0.08D
                );

                serverLevel.m_8767_(
                        ParticleTypes.f_175828_,
                        x,
                        y,
                        z,
                        2,
                        0.5D,
                        0.25D,
                        0.5D,
                        0.06D
                );
            }

            // Radii run from 2 to 20 in steps of 2: ten rings, the largest 20 out from apollo.
            for (double radius = 2.0D; radius <= 20.0D; radius += 2.0D) {
                solarRing(serverLevel, apollo.m_20185_(), apollo.m_20186_() + 0.4D, apollo.m_20189_(), radius);
            }

            apollo.m_9236_().m_6263_(
                    null,
                    apollo.m_20185_(),
                    apollo.m_20186_(),
                    apollo.m_20189_(),
                    SoundEvents.f_11894_,
                    SoundSource.HOSTILE,
                    4.0F,
                    1.4F
            );

            apollo.m_9236_().m_6263_(
                    null,
                    apollo.m_20185_(),
                    apollo.m_20186_(),
                    apollo.m_20189_(),
                    SoundEvents.f_11913_,
                    SoundSource.HOSTILE,
                    3.0F,
                    1.25F
            );
        }
    }

    /**
     * Gets 200 down to 1. The early return on a non-ServerLevel skips everything here, including
     * m_5634_ and the strikes, unlike solarArrow, whose damage does not depend on the level type.
     */
    private static void tickWrathOfSun(ApolloEntity apollo, int ticksRemaining) {
        if (!(apollo.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Body particles appear on even values, 100 of the 200 ticks.
        if (ticksRemaining % 2 == 0) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.0D,
                    apollo.m_20189_(),
                    12,
                    1.3D,
                    1.5D,
                    1.3D,
                    0.10D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.0D,
                    apollo.m_20189_(),
                    9,
                    1.2D,
                    1.4D,
                    1.2D,
                    0.08D
            );
        }

        // Six orbiting points rotating with the entity's tick count
        double rotation = apollo.f_19797_ * 0.18D;

        for (int i = 0; i < 6; i++) {
            // Six points spaced π/3 apart form an even ring of radius 2.5. Each step of f_19797_
            // turns the ring by 0.18 radians, about one full turn per 35 steps.
            double angle = rotation + i * Math.PI / 3.0D;
            double radius = 2.5D;

            double x = apollo.m_20185_() + Math.cos(angle) * radius;
            double z = apollo.m_20189_() + Math.sin(angle) * radius;
            // Height bobs by up to 0.35 around 1.2 above apollo, at twice the angle, so opposite
            // points always sit at the same height.
            double y = apollo.m_20186_() + 1.2D + Math.sin(angle * 2.0D) * 0.35D;

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    x,
                    y,
                    z,
                    2,
                    0.08D,
                    0.10D,
                    0.08D,
                    0.04D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_175828_,
                    x,
                    y,
                    z,
                    1,
                    0.05D,
                    0.08D,
                    0.05D,
                    0.02D
            );
        }

        // True on 200, 180, down to 20: ten calls to m_5634_ with 2.0F over the phase.
        if (ticksRemaining % 20 == 0) {
            apollo.m_5634_(2.0F);

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.0D,
                    apollo.m_20189_(),
                    20,
                    0.8D,
                    1.0D,
                    0.8D,
                    0.10D
            );
        }

        // True on 200, 160, 120, 80 and 40. Each strike needs the current m_5448_ to exist and
        // pass m_6084_, so a strike with no valid target is skipped, not delayed.
        if (ticksRemaining % 40 == 0) {
            LivingEntity target = apollo.m_5448_();

            if (target != null && target.m_6084_()) {
                wrathSolarStrike(apollo, target);
            }
        }

        // Runs once, at the midpoint of the 200 values.
        if (ticksRemaining == 100) {
            wrathSolarWave(apollo);
        }

        // The final burst comes on the last call; onEntityTick writes 0 right after it.
        if (ticksRemaining == 1) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.0D,
                    apollo.m_20189_(),
                    120,
                    5.0D,
                    2.5D,
                    5.0D,
                    0.28D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.0D,
                    apollo.m_20189_(),
                    100,
                    4.0D,
                    2.0D,
                    4.0D,
                    0.24D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123747_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 1.0D,
                    apollo.m_20189_(),
                    5,
                    2.0D,
                    1.0D,
                    2.0D,
                    0.0D
            );
        }
    }

    /**
     * Damage and m_20254_ come first, then a column from 10 above the target down to its m_20186_
     * in 0.5 steps (21 heights), then an impact of radius 3.
     */
    private static void wrathSolarStrike(ApolloEntity apollo, LivingEntity target) {
        target.m_6469_(apollo.m_269291_().m_269333_(apollo), 4.0F);
        target.m_20254_(2);

        if (!(apollo.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        for (double y = target.m_20186_() + 10.0D; y >= target.m_20186_(); y -= 0.5D) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    target.m_20185_(),
                    y,
                    target.m_20189_(),
                    2,
                    0.1D,
                    0.1D,
                    0.1D,
                    0.04D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    target.m_20185_(),
                    y,
                    target.m_20189_(),
                    2,
                    0.08D,
                    0.08D,
                    0.08D,
                    0.03D
            );
        }

        solarImpact(serverLevel, target.m_20185_(), target.m_20186_() + 0.5D, target.m_20189_(), 3.0D);
    }

    /**
     * Works like detonateSunburst but centers on apollo: entities within a sphere of 7 (squared
     * distance 49) take 8.0F and 3 with m_20254_, and are pushed 1.5 horizontally and 0.40 upward
     * away from apollo.
     */
    private static void wrathSolarWave(ApolloEntity apollo) {
        double radius = 7.0D;

        AABB area = apollo.m_20191_().m_82400_(radius);

        List<LivingEntity> victims = apollo.m_9236_().m_6443_(
                LivingEntity.class,
                area,
                entity -> entity != apollo && entity.m_6084_()
        );

        for (LivingEntity victim : victims) {
            if (victim.m_20280_(apollo) > radius * radius) {
                continue;
            }

            // The same amount applies at any distance inside the sphere.
            victim.m_6469_(apollo.m_269291_().m_269333_(apollo), 8.0F);
            victim.m_20254_(3);

            pushAway(victim, apollo.m_20185_(), apollo.m_20189_(), 1.5D, 0.40D);
        }

        if (!(apollo.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        serverLevel.m_8767_(
                ParticleTypes.f_123744_,
                apollo.m_20185_(),
                apollo.m_20186_() + 1.0D,
                apollo.m_20189_(),
                140,
                6.0D,
                2.0D,
                6.0D,
                0.30D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_123810_,
                apollo.m_20185_(),
                apollo.m_20186_() + 1.0D,
                apollo.m_20189_(),
                120,
                5.5D,
                2.0D,
                5.5D,
                0.26D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_175828_,
                apollo.m_20185_(),
                apollo.m_20186_() + 1.0D,
                apollo.m_20189_(),
                90,
                5.0D,
                1.8D,
                5.0D,
                0.22D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_123747_,
                apollo.m_20185_(),
                apollo.m_20186_() + 1.0D,
                apollo.m_20189_(),
                8,
                3.0D,
                1.0D,
                3.0D,
                0.0D
        );

        // Rings at 2.0, 3.5, 5.0, 6.5, 8.0 and 9.5; 11.0 exceeds 10.0, so six are drawn.
        for (double ring = 2.0D; ring <= 10.0D; ring += 1.5D) {
            solarRing(serverLevel, apollo.m_20185_(), apollo.m_20186_() + 0.25D, apollo.m_20189_(), ring);
        }

        apollo.m_9236_().m_6263_(
                null,
                apollo.m_20185_(),
                apollo.m_20186_(),
                apollo.m_20189_(),
                SoundEvents.f_11913_,
                SoundSource.HOSTILE,
                2.5F,
                1.3F
        );
    }

    /**
     * Makes apollo hop away from a close target by adding to its current motion rather than
     * setting it.
     */
    private static void keepDistance(ApolloEntity apollo, LivingEntity target) {
        double distance = apollo.m_20270_(target);

        // Only within 4.0 of the target, and only on ticks that are multiples of 20,
        // so at most one hop per 20 ticks.
        if (distance > 4.0D) {
            return;
        }

        if (apollo.f_19797_ % 20 != 0) {
            return;
        }

        double dx = apollo.m_20185_() - target.m_20185_();
        double dz = apollo.m_20189_() - target.m_20189_();

        double length = Math.sqrt(dx * dx + dz * dz);

        // A target directly above or below leaves no horizontal direction to normalize, so no hop
        // happens.
        if (length < 0.01D) {
            return;
        }

        dx /= length;
        dz /= length;

        // Adds the unit direction times 0.9 plus 0.25 upward. With apollo at x 0 and the target at
        // x 3 on the same z, dx is -3, length is 3, and the added motion is (-0.9, 0.25, 0).
        apollo.m_20256_(apollo.m_20184_().m_82520_(dx * 0.9D, 0.25D, dz * 0.9D));
        apollo.f_19864_ = true;

        if (apollo.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 0.4D,
                    apollo.m_20189_(),
                    25,
                    0.8D,
                    0.5D,
                    0.8D,
                    0.12D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    apollo.m_20185_(),
                    apollo.m_20186_() + 0.2D,
                    apollo.m_20189_(),
                    20,
                    0.8D,
                    0.3D,
                    0.8D,
                    0.10D
            );
        }
    }

    /**
     * Draws particles along the straight segment from start to end every 0.30; nothing is hit or
     * checked along it.
     */
    private static void solarLine(ServerLevel serverLevel, Vec3 start, Vec3 end) {
        Vec3 difference = end.m_82546_(start);
        double distance = difference.m_82553_();

        // A zero-length difference cannot be normalized below.
        if (distance <= 0.01D) {
            return;
        }

        Vec3 direction = difference.m_82541_();

        // d starts at 0 and grows in 0.30 steps while it stays within distance, so the start point
        // is always drawn. The end point is drawn only if a step lands on it, and a beam 3 long
        // gets about 11 points.
        for (double d = 0.0D; d <= distance; d += 0.30D) {
            Vec3 point = start.m_82549_(direction.m_82490_(d));

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    point.f_82479_,
                    point.f_82480_,
                    point.f_82481_,
                    2,
                    0.04D,
                    0.04D,
                    0.04D,
                    0.02D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    point.f_82479_,
                    point.f_82480_,
                    point.f_82481_,
                    1,
                    0.04D,
                    0.04D,
                    0.04D,
                    0.02D
            );

            // In exact arithmetic, d * 10 runs 0, 3, 6, 9 and so on, reaching a multiple of 8 on
            // every eighth point, starting with d = 0. The int cast truncates, so rounding in the
            // accumulated d can change which points get the extra particle.
            if ((int) (d * 10.0D) % 8 == 0) {
                serverLevel.m_8767_(
                        ParticleTypes.f_175828_,
                        point.f_82479_,
                        point.f_82480_,
                        point.f_82481_,
                        1,
                        0.05D,
                        0.05D,
                        0.05D,
                        0.02D
                );
            }
        }
    }

    /**
     * All spreads scale with radius. With 3.0, as wrathSolarStrike passes, the first cloud spreads
     * 3.0 by 1.8 by 3.0 and the next two 2.4 by 1.8 by 2.4. The closing ring uses the same radius
     * and y as the clouds.
     */
    private static void solarImpact(ServerLevel serverLevel, double x, double y, double z, double radius) {
        serverLevel.m_8767_(
                ParticleTypes.f_123744_,
                x,
                y,
                z,
                45,
                radius,
                radius * 0.6D,
                radius,
                0.18D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_123810_,
                x,
                y,
                z,
                35,
                radius * 0.8D,
                radius * 0.6D,
                radius * 0.8D,
                0.15D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_175828_,
                x,
                y,
                z,
                25,
                radius * 0.8D,
                radius * 0.6D,
                radius * 0.8D,
                0.12D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_123747_,
                x,
                y,
                z,
                2,
                0.5D,
                0.5D,
                0.5D,
                0.0D
        );

        solarRing(serverLevel, x, y, z, radius);
    }

    /**
     * Draws 30 points at 12-degree steps from 0 to 348, each with one particle at y and one 0.15
     * above. Angles divisible by 24, 15 of the 30, get a third particle 0.30 above. The count per
     * ring is fixed at 75 emits, so larger radii spread them thinner.
     */
    private static void solarRing(ServerLevel serverLevel, double centerX, double y, double centerZ, double radius) {
        for (int angle = 0; angle < 360; angle += 12) {
            double radians = Math.toRadians(angle);

            double x = centerX + Math.cos(radians) * radius;
            double z = centerZ + Math.sin(radians) * radius;

            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    x,
                    y,
                    z,
                    1,
                    0.06D,
                    0.10D,
                    0.06D,
                    0.03D
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123810_,
                    x,
                    y + 0.15D,
                    z,
                    1,
                    0.05D,
                    0.10D,
                    0.05D,
                    0.03D
            );

            if (angle % 24 == 0) {
                serverLevel.m_8767_(
                        ParticleTypes.f_175828_,
                        x,
                        y + 0.30D,
                        z,
                        1,
                        0.05D,
                        0.08D,
                        0.05D,
                        0.02D
                );
            }
        }
    }

    /**
     * Draws three centered clouds with caller-chosen counts and fixed spreads; radiantVolley, its
     * only caller, passes 60, 45 and 30.
     */
    private static void solarBurst(
            ServerLevel serverLevel,
            double x,
            double y,
            double z,
            int flames,
            int endRods,
            int wax
    ) {
        serverLevel.m_8767_(
                ParticleTypes.f_123744_,
                x,
                y,
                z,
                flames,
                2.5D,
                2.0D,
                2.5D,
                0.22D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_123810_,
                x,
                y,
                z,
                endRods,
                2.3D,
                2.0D,
                2.3D,
                0.18D
        );

        serverLevel.m_8767_(
                ParticleTypes.f_175828_,
                x,
                y,
                z,
                wax,
                2.5D,
                2.0D,
                2.5D,
                0.16D
        );
    }

    // Resolves a target whose UUID was saved in the entity's persistent data
    private static LivingEntity getStoredTarget(ApolloEntity apollo, String key) {
        // Returns null for an empty or null entry, a non-ServerLevel, text that UUID.fromString
        // rejects, or a UUID that resolves to nothing living. Each caller treats null as a lost
        // target and zeroes its counter.
        String value = apollo.getPersistentData().m_128461_(key);

        if (value == null || value.isEmpty()) {
            return null;
        }

        if (!(apollo.m_9236_() instanceof ServerLevel serverLevel)) {
            return null;
        }

        // UUID.fromString throws IllegalArgumentException on malformed text, and the catch turns
        // that into the same null as a missing entity.
        try {
            UUID uuid = UUID.fromString(value);
            Entity entity = serverLevel.m_8791_(uuid);

            if (entity instanceof LivingEntity living) {
                return living;
            }

            return null;
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * Adds to the victim's current motion instead of replacing it. The horizontal part has length
     * strength, and the vertical part is added unscaled.
     */
    private static void pushAway(LivingEntity victim, double sourceX, double sourceZ, double strength, double vertical) {
        double dx = victim.m_20185_() - sourceX;
        double dz = victim.m_20189_() - sourceZ;

        double length = Math.sqrt(dx * dx + dz * dz);

        // A victim within 0.01 of the source horizontally, such as the sunburst target itself,
        // falls back to (0.01, 0.01), which normalizes to about (0.707, 0.707). With
        // detonateSunburst's strength of 1.4, that adds about (0.99, 0.45, 0.99).
        if (length < 0.01D) {
            dx = 0.01D;
            dz = 0.01D;
            length = Math.sqrt(dx * dx + dz * dz);
        }

        dx /= length;
        dz /= length;

        victim.m_20256_(victim.m_20184_().m_82520_(dx * strength, vertical, dz * strength));
        victim.f_19864_ = true;
    }
}
