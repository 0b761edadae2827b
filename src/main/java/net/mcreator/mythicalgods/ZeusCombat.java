/*
 * Drives ZeusEntity's combat through two Forge event handlers. The tick handler returns early when
 * zeus.m_9236_().m_5776_() is true. Otherwise it first checks a one-time threshold that fires
 * wrathOfOlympus. Failing that, every 60 ticks it rolls one of four attacks against the entity
 * from m_5448_(). All five attacks build on the shared helpers strikeLightning, electricLine and
 * particleRing, and the hurt handler cancels one damage type aimed at ZeusEntity.
 */
package net.mcreator.mythicalgods;

import net.mcreator.mythicalgods.entity.ZeusEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the FORGE bus, so both static handlers receive events for every living entity and
 * must filter for ZeusEntity themselves.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZeusCombat {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // Every other living entity leaves here; the pattern binds zeus for the rest of the
        // method.
        if (!(event.getEntity() instanceof ZeusEntity zeus)) return;
        if (zeus.m_9236_().m_5776_()) return;

        CompoundTag data = zeus.getPersistentData();
        // This check comes before the target check, so the wrath attack can fire with no target at
        // all. The flag lives in getPersistentData, which limits it to one use per entity.
        // Returning skips the regular attack roll on that tick.
        if (zeus.m_21223_() <= zeus.m_21233_() * 0.50F && !data.m_128471_("WrathOfOlympusUsed")) {
            data.m_128379_("WrathOfOlympusUsed", true);
            wrathOfOlympus(zeus);
            return;
        }

        LivingEntity target = zeus.m_5448_();
        // A null target, or one failing m_6084_(), stops the tick before any attack is chosen.
        if (target == null || !target.m_6084_()) return;

        // Attacks only on ticks where the f_19797_ counter is a multiple of 60, such as 60 or 120.
        // A tick that lands on 60 with no valid target simply waits for the next multiple.
        if (zeus.f_19797_ % 60 != 0) return;

        // The thresholds 50, 75 and 90 split r into bands of width 50, 25, 15 and the remainder: 0
        // to 49, 50 to 74, 75 to 89, then 90 upward.
        int r = zeus.m_217043_().m_188503_(100);
        if (r < 50) {
            thunderbolt(zeus, target);
        } else if (r < 75) {
            chainLightning(zeus, target);
        } else if (r < 90) {
            lightningDash(zeus, target);
        } else {
            stormCall(zeus);
        }
    }

    @SubscribeEvent
    public static void onZeusHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ZeusEntity)) return;

        // Only damage from this one type is cancelled; every other source reaches Zeus unchanged.
        if (event.getSource().m_276093_(DamageTypes.f_268450_)) {
            event.setCanceled(true);
        }
    }

    /**
     * Spawns a bolt at the target's feet and deals 14 damage through the mob damage source built
     * from zeus.
     */
    private static void thunderbolt(ZeusEntity zeus, LivingEntity target) {
        strikeLightning(zeus, target.m_20185_(), target.m_20186_(), target.m_20189_());
        target.m_6469_(zeus.m_269291_().m_269333_(zeus), 14.0F);

        if (zeus.m_9236_() instanceof ServerLevel sl) {
            // Draws a particle column from the target's feet to 12 blocks above in 0.5 steps,
            // which gives 25 levels.
            for (double y = target.m_20186_(); y <= target.m_20186_() + 12.0D; y += 0.5D) {
                sl.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), y, target.m_20189_(), 4, 0.18D, 0.18D, 0.18D, 0.06D);
                sl.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), y, target.m_20189_(), 1, 0.08D, 0.08D, 0.08D, 0.02D);
            }
            sl.m_8767_(ParticleTypes.f_123747_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 3, 0.5D, 0.5D, 0.5D, 0.0D);
            sl.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(), 60, 2.0D, 1.5D, 2.0D, 0.35D);
            sl.m_8767_(ParticleTypes.f_123796_, target.m_20185_(), target.m_20186_(), target.m_20189_(), 30, 2.0D, 0.4D, 2.0D, 0.2D);
            // Ring of radius 3 with a 15-degree step, giving 24 points.
            particleRing(sl, target.m_20185_(), target.m_20186_() + 0.3D, target.m_20189_(), 3.0D, 15);
        }

        zeus.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 3.0F, 1.0F);
    }

    private static void chainLightning(ZeusEntity zeus, LivingEntity target) {
        // Unlike thunderbolt, this attack applies damage before the bolt is spawned.
        target.m_6469_(zeus.m_269291_().m_269333_(zeus), 14.0F);
        strikeLightning(zeus, target.m_20185_(), target.m_20186_(), target.m_20189_());

        // last tracks the previous hop so each electric line runs from one victim to the next.
        Vec3 last = new Vec3(target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_());
        if (zeus.m_9236_() instanceof ServerLevel sl) {
            electricLine(sl, new Vec3(zeus.m_20185_(), zeus.m_20186_() + 1.5D, zeus.m_20189_()), last);
        }

        // The search box is the target's bounding box grown by 8 on every side.
        AABB area = target.m_20191_().m_82400_(8.0D);
        int count = 0;
        for (LivingEntity e : zeus.m_9236_().m_45976_(LivingEntity.class, area)) {
            // Skips Zeus, the primary target and anything failing m_6084_(), so no entity is
            // struck twice by one chain.
            if (e == zeus || e == target || !e.m_6084_()) continue;

            e.m_6469_(zeus.m_269291_().m_269333_(zeus), 10.0F);
            strikeLightning(zeus, e.m_20185_(), e.m_20186_(), e.m_20189_());

            Vec3 next = new Vec3(e.m_20185_(), e.m_20186_() + 1.0D, e.m_20189_());
            if (zeus.m_9236_() instanceof ServerLevel sl) {
                electricLine(sl, last, next);
                sl.m_8767_(ParticleTypes.f_123747_, e.m_20185_(), e.m_20186_() + 1.0D, e.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.0D);
                sl.m_8767_(ParticleTypes.f_175830_, e.m_20185_(), e.m_20186_() + 1.0D, e.m_20189_(), 35, 1.2D, 1.2D, 1.2D, 0.25D);
            }

            // Moving last forward makes the lines form a path, target to A to B to C, rather than
            // a star from the target.
            last = next;
            count++;
            // Hits at most three extra entities, taken in the order m_45976_ returns them.
            if (count >= 3) break;
        }

        zeus.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12089_, SoundSource.HOSTILE, 2.5F, 1.25F);
    }

    private static void lightningDash(ZeusEntity zeus, LivingEntity target) {
        // The start position is saved before the velocity is set, so the burst below marks where
        // the dash began.
        double sx = zeus.m_20185_();
        double sy = zeus.m_20186_();
        double sz = zeus.m_20189_();

        double dx = target.m_20185_() - zeus.m_20185_();
        double dy = target.m_20186_() - zeus.m_20186_();
        double dz = target.m_20189_() - zeus.m_20189_();
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The length guard keeps the division away from a near-zero length. Dividing by the full
        // 3D length means height difference lowers horizontal speed. For example, dx 3, dy 4, dz 0
        // gives length 5 and x speed 0.6 × 1.8 = 1.08. The vertical component is always a fixed
        // 0.35.
        if (len > 0.1D) {
            zeus.m_20334_((dx / len) * 1.8D, 0.35D, (dz / len) * 1.8D);
            zeus.f_19864_ = true;
        }

        if (zeus.m_9236_() instanceof ServerLevel sl) {
            electricLine(sl, new Vec3(sx, sy + 1.0D, sz), new Vec3(target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_()));
            sl.m_8767_(ParticleTypes.f_175830_, sx, sy + 1.0D, sz, 80, 2.0D, 1.5D, 2.0D, 0.4D);
            sl.m_8767_(ParticleTypes.f_123810_, sx, sy + 1.0D, sz, 30, 1.2D, 1.2D, 1.2D, 0.2D);
            sl.m_8767_(ParticleTypes.f_123796_, sx, sy, sz, 50, 2.0D, 0.6D, 2.0D, 0.25D);
            sl.m_8767_(ParticleTypes.f_123747_, sx, sy + 1.0D, sz, 2, 0.5D, 0.5D, 0.5D, 0.0D);
        }

        zeus.m_9236_().m_6263_(null, zeus.m_20185_(), zeus.m_20186_(), zeus.m_20189_(), SoundEvents.f_12519_, SoundSource.HOSTILE, 2.5F, 1.3F);
    }

    private static void stormCall(ZeusEntity zeus) {
        if (zeus.m_9236_() instanceof ServerLevel sl) {
            // This call runs only on a ServerLevel and takes the arguments 0, 6000, true, true.
            sl.m_8606_(0, 6000, true, true);
            // Radii 3, 6, 9 and 12 give four rings, each with 36 points at a 10-degree step.
            for (int radius = 3; radius <= 12; radius += 3) {
                particleRing(sl, zeus.m_20185_(), zeus.m_20186_() + 1.0D, zeus.m_20189_(), radius, 10);
            }
            sl.m_8767_(ParticleTypes.f_123796_, zeus.m_20185_(), zeus.m_20186_() + 5.0D, zeus.m_20189_(), 120, 8.0D, 2.0D, 8.0D, 0.15D);
            sl.m_8767_(ParticleTypes.f_175830_, zeus.m_20185_(), zeus.m_20186_() + 2.0D, zeus.m_20189_(), 120, 8.0D, 4.0D, 8.0D, 0.3D);
            sl.m_8767_(ParticleTypes.f_123747_, zeus.m_20185_(), zeus.m_20186_() + 3.0D, zeus.m_20189_(), 4, 3.0D, 2.0D, 3.0D, 0.0D);
        }

        AABB area = zeus.m_20191_().m_82400_(14.0D);
        for (LivingEntity e : zeus.m_9236_().m_45976_(LivingEntity.class, area)) {
            if (e == zeus || !e.m_6084_()) continue;
            // Each entity in the 14-block box rolls independently, so the number of victims varies
            // from call to call.
            if (zeus.m_217043_().m_188501_() < 0.55F) {
                strikeLightning(zeus, e.m_20185_(), e.m_20186_(), e.m_20189_());
                e.m_6469_(zeus.m_269291_().m_269333_(zeus), 8.0F);
                if (zeus.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_175830_, e.m_20185_(), e.m_20186_() + 1.0D, e.m_20189_(), 35, 1.5D, 1.5D, 1.5D, 0.25D);
                }
            }
        }

        zeus.m_9236_().m_6263_(null, zeus.m_20185_(), zeus.m_20186_(), zeus.m_20189_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 4.0F, 0.7F);
    }

    private static void wrathOfOlympus(ZeusEntity zeus) {
        if (zeus.m_9236_() instanceof ServerLevel sl) {
            // Same call as in stormCall but with 12000 in place of 6000.
            sl.m_8606_(0, 12000, true, true);
            // A 20-block column in 0.5 steps gives 41 particle levels.
            for (double y = zeus.m_20186_(); y <= zeus.m_20186_() + 20.0D; y += 0.5D) {
                sl.m_8767_(ParticleTypes.f_175830_, zeus.m_20185_(), y, zeus.m_20189_(), 8, 0.8D, 0.4D, 0.8D, 0.15D);
                sl.m_8767_(ParticleTypes.f_123810_, zeus.m_20185_(), y, zeus.m_20189_(), 3, 0.4D, 0.3D, 0.4D, 0.05D);
            }
            // Ten rings, with radii 2 through 20 in steps of 2.
            for (int r = 2; r <= 20; r += 2) {
                particleRing(sl, zeus.m_20185_(), zeus.m_20186_() + 0.5D, zeus.m_20189_(), r, 10);
            }
            sl.m_8767_(ParticleTypes.f_175830_, zeus.m_20185_(), zeus.m_20186_() + 2.0D, zeus.m_20189_(), 350, 12.0D, 5.0D, 12.0D, 0.5D);
            sl.m_8767_(ParticleTypes.f_123810_, zeus.m_20185_(), zeus.m_20186_() + 2.0D, zeus.m_20189_(), 150, 10.0D, 5.0D, 10.0D, 0.3D);
            sl.m_8767_(ParticleTypes.f_123796_, zeus.m_20185_(), zeus.m_20186_() + 1.0D, zeus.m_20189_(), 180, 10.0D, 3.0D, 10.0D, 0.35D);
            sl.m_8767_(ParticleTypes.f_123747_, zeus.m_20185_(), zeus.m_20186_() + 3.0D, zeus.m_20189_(), 12, 7.0D, 4.0D, 7.0D, 0.0D);
        }

        AABB area = zeus.m_20191_().m_82400_(20.0D);
        for (LivingEntity e : zeus.m_9236_().m_45976_(LivingEntity.class, area)) {
            if (e == zeus || !e.m_6084_()) continue;
            // Every living entity in the 20-block box except Zeus takes 30 damage, with no random
            // roll.
            e.m_6469_(zeus.m_269291_().m_269333_(zeus), 30.0F);
            for (int i = 0; i < 2; i++) {
                // Each of the two strikes is offset in x and z by (value − 0.5) × 4. A value of
                // 0.75, for example, shifts the strike by +1.0.
                double ox = (zeus.m_217043_().m_188500_() - 0.5D) * 4.0D;
                double oz = (zeus.m_217043_().m_188500_() - 0.5D) * 4.0D;
                double tx = e.m_20185_() + ox;
                double tz = e.m_20189_() + oz;
                strikeLightning(zeus, tx, e.m_20186_(), tz);
                if (zeus.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_175830_, tx, e.m_20186_() + 1.0D, tz, 50, 1.5D, 2.0D, 1.5D, 0.35D);
                    sl.m_8767_(ParticleTypes.f_123747_, tx, e.m_20186_() + 1.0D, tz, 2, 0.4D, 0.5D, 0.4D, 0.0D);
                }
            }
        }

        zeus.m_9236_().m_6263_(null, zeus.m_20185_(), zeus.m_20186_(), zeus.m_20189_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 5.0F, 0.5F);
        zeus.m_9236_().m_6263_(null, zeus.m_20185_(), zeus.m_20186_(), zeus.m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0F, 0.65F);
    }

    private static void strikeLightning(ZeusEntity zeus, double x, double y, double z) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(zeus.m_9236_());
        // When the entity type cannot create a bolt, the strike is silently skipped.
        if (bolt == null) return;
        bolt.m_6027_(x, y, z);
        zeus.m_9236_().m_7967_(bolt);
    }

    private static void electricLine(ServerLevel sl, Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        double len = delta.m_82553_();
        // Segments of 0.1 or shorter draw nothing, which also keeps m_82541_ off a near-zero
        // vector.
        if (len <= 0.1D) return;

        Vec3 dir = delta.m_82541_();
        // Samples every 0.35 from the start point. With a length of 1.0 the samples fall at 0,
        // 0.35 and 0.7, so the exact endpoint is drawn only when the length is a multiple of the
        // step.
        for (double i = 0.0D; i <= len; i += 0.35D) {
            Vec3 p = from.m_82549_(dir.m_82490_(i));
            // The jitter is (value − 0.5) × 0.25 per axis. It moves only the first particle burst;
            // the second stays on the exact line point.
            double jx = (sl.f_46441_.m_188500_() - 0.5D) * 0.25D;
            double jy = (sl.f_46441_.m_188500_() - 0.5D) * 0.25D;
            double jz = (sl.f_46441_.m_188500_() - 0.5D) * 0.25D;
            sl.m_8767_(ParticleTypes.f_175830_, p.f_82479_ + jx, p.f_82480_ + jy, p.f_82481_ + jz, 3, 0.08D, 0.08D, 0.08D, 0.04D);
            sl.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.03D, 0.03D, 0.03D, 0.01D);
        }
    }

    private static void particleRing(ServerLevel sl, double cx, double y, double cz, double radius, int step) {
        // Angles run from 0 up to but not including 360. A step of 15 gives 24 points and a step
        // of 10 gives 36. The step must be positive, because zero would never advance a.
        for (int a = 0; a < 360; a += step) {
            double rad = Math.toRadians(a);
            double x = cx + Math.cos(rad) * radius;
            double z = cz + Math.sin(rad) * radius;
            sl.m_8767_(ParticleTypes.f_175830_, x, y, z, 3, 0.15D, 0.2D, 0.15D, 0.08D);
            sl.m_8767_(ParticleTypes.f_123810_, x, y + 0.2D, z, 1, 0.05D, 0.1D, 0.05D, 0.02D);
        }
    }
}
