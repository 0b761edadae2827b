/*
 * Drives the combat of PoseidonEntity from the Forge living-tick event. On each tick for such an
 * entity, the handler first checks a half-health trigger for the seaquake. Then, every 60 ticks
 * while a live target exists, it picks one of three attacks by a random roll. Each attack damages
 * entities and applies knockback through the shared pushAway helper, spawns particles when the
 * level is a ServerLevel, and plays a sound. The only state kept across ticks is the SeaquakeUsed
 * flag in the entity's persistent data, which stops the seaquake from repeating while it stays
 * set.
 */
package net.mcreator.mythicalgods;

import net.mcreator.mythicalgods.entity.PoseidonEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PoseidonCombat {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // Every living entity's tick reaches this handler, so anything other than a PoseidonEntity
        // leaves at once; the pattern variable gives the typed reference used below.
        if (!(event.getEntity() instanceof PoseidonEntity poseidon)) return;
        if (poseidon.m_9236_().m_5776_()) return;

        // Auto-trigger Seaquake at 50% HP (only once)
        if (poseidon.m_21223_() <= poseidon.m_21233_() * 0.5f
                && !poseidon.getPersistentData().m_128471_("SeaquakeUsed")) {
            // The flag is written before the attack so that later ticks, with health still at or
            // below half, fail this check instead of repeating it; the return then skips the
            // regular attack on this tick.
            poseidon.getPersistentData().m_128379_("SeaquakeUsed", true);
            seaquake(poseidon);
            return;
        }

        LivingEntity target = poseidon.m_5448_();
        // With no target, or a target for which m_6084_() is false, no regular attack happens, but
        // the half-health check above has already run.
        if (target == null || !target.m_6084_()) return;

        // Pick a random attack every 3 seconds (60 ticks)
        if (poseidon.f_19797_ % 60 == 0) {
            // If the roll falls in 0 to 99, values 0–29 choose aquaJet, 30–69 tidalStrike and
            // 70–99 hydroCannon, a 30/40/30 split. Because the check above needs the tick count to
            // be an exact multiple of 60, a tick without a live target loses that slot until the
            // next multiple.
            int roll = poseidon.m_217043_().m_188503_(100);
            if (roll < 30) { aquaJet(poseidon, target); }
            else if (roll < 70) { tidalStrike(poseidon, target); }
            else { hydroCannon(poseidon, target); }
        }
    }

    // ── AOE 1: AQUA JET ───────────────────────────────────────────────────────
    // Dashes towards the target and deals damage + knockback
    private static void aquaJet(PoseidonEntity poseidon, LivingEntity target) {
        // The offset to the target is captured once and reused for both the dash vector and the
        // particle trail below.
        double dx = target.m_20185_() - poseidon.m_20185_();
        double dy = target.m_20186_() - poseidon.m_20186_();
        double dz = target.m_20189_() - poseidon.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // The 0.1 guard avoids dividing by a near-zero distance; when the two overlap no dash is
        // set, but damage and knockback still apply. Example: dx=6, dz=8, dy=0 gives dist=10 and a
        // vector of (1.2, 0.35, 1.6). dy only enters dist, so a height gap shortens the horizontal
        // part.
        if (dist > 0.1) {
            poseidon.m_20334_(dx / dist * 2.0, 0.35, dz / dist * 2.0);
            poseidon.f_19864_ = true;
        }

        // Damage + knockback target
        target.m_6469_(poseidon.m_269291_().m_269333_(poseidon), 10.0f);
        // With h=1.0 this is the weakest push of the four attacks, which use 1.0, 2.0, 2.4 and
        // 3.5.
        pushAway(target, poseidon.m_20185_(), poseidon.m_20189_(), 1.0, 0.25);

        // Particle trail
        if (poseidon.m_9236_() instanceof ServerLevel sl) {
            for (int i = 0; i < 12; i++) {
                // t runs 0, 1/12 … 11/12, so the 12 points start at the boss and stop just short
                // of the full offset to the target; each point is raised by 1.0.
                double t = i / 12.0;
                double px = poseidon.m_20185_() + dx * t;
                double py = poseidon.m_20186_() + 1.0 + dy * t;
                double pz = poseidon.m_20189_() + dz * t;
                sl.m_8767_(ParticleTypes.f_123769_, px, py, pz, 8, 0.4, 0.4, 0.4, 0.15);
                sl.m_8767_(ParticleTypes.f_123795_, px, py, pz, 5, 0.3, 0.3, 0.3, 0.08);
                sl.m_8767_(ParticleTypes.f_123810_, px, py, pz, 2, 0.2, 0.2, 0.2, 0.03);
            }
        }

        poseidon.m_9236_().m_6263_(null, poseidon.m_20185_(), poseidon.m_20186_(), poseidon.m_20189_(),
                SoundEvents.f_12519_, SoundSource.HOSTILE, 2.0f, 0.8f);
    }

    // ── AOE 2: TIDAL STRIKE ───────────────────────────────────────────────────
    // Massive wave hits everything within 7 blocks
    private static void tidalStrike(PoseidonEntity poseidon, LivingEntity target) {
        double radius = 7.0;
        AABB box = poseidon.m_20191_().m_82400_(radius);
        for (LivingEntity e : poseidon.m_9236_().m_45976_(LivingEntity.class, box)) {
            // The boss itself and entities failing m_6084_() are skipped; every other living
            // entity in the box, target or not, takes 16.0 and a push of 2.0 away from the boss.
            if (e == poseidon || !e.m_6084_()) continue;
            e.m_6469_(poseidon.m_269291_().m_269333_(poseidon), 16.0f);
            pushAway(e, poseidon.m_20185_(), poseidon.m_20189_(), 2.0, 0.65);
        }

        // Wave particle burst
        if (poseidon.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123769_,
                    poseidon.m_20185_(), poseidon.m_20186_() + 1.0, poseidon.m_20189_(),
                    120, 5.0, 1.5, 5.0, 0.3);
            sl.m_8767_(ParticleTypes.f_123774_,
                    poseidon.m_20185_(), poseidon.m_20186_(), poseidon.m_20189_(),
                    70, 4.0, 1.0, 4.0, 0.15);
            sl.m_8767_(ParticleTypes.f_123796_,
                    poseidon.m_20185_(), poseidon.m_20186_() + 0.5, poseidon.m_20189_(),
                    50, 4.5, 0.8, 4.5, 0.2);
            sl.m_8767_(ParticleTypes.f_123810_,
                    poseidon.m_20185_(), poseidon.m_20186_() + 1.0, poseidon.m_20189_(),
                    25, 4.0, 1.5, 4.0, 0.08);
        }

        poseidon.m_9236_().m_6263_(null, poseidon.m_20185_(), poseidon.m_20186_(), poseidon.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 2.5f, 1.2f);
    }

    // ── AOE 3: HYDRO CANNON ───────────────────────────────────────────────────
    // Fires a particle beam at the target and damages everything around it
    private static void hydroCannon(PoseidonEntity poseidon, LivingEntity target) {
        Vec3 from = new Vec3(poseidon.m_20185_(), poseidon.m_20186_() + 1.5, poseidon.m_20189_());
        Vec3 to   = new Vec3(target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_());
        Vec3 diff = to.m_82546_(from);
        double len = diff.m_82553_();
        // A length under 0.1 aborts the whole attack: no beam, no damage and no sound.
        if (len < 0.1) return;
        Vec3 dir = diff.m_82541_();

        // Beam particles
        if (poseidon.m_9236_() instanceof ServerLevel sl) {
            // Points are placed every 0.5 along the normalised direction; for len=10 that is steps
            // 0 through 9.5, 20 points, each spawning three particle kinds.
            for (double step = 0; step < len; step += 0.5) {
                Vec3 p = from.m_82549_(dir.m_82490_(step));
                sl.m_8767_(ParticleTypes.f_123769_, p.f_82479_, p.f_82480_, p.f_82481_, 8, 0.25, 0.25, 0.25, 0.05);
                sl.m_8767_(ParticleTypes.f_123795_, p.f_82479_, p.f_82480_, p.f_82481_, 5, 0.2, 0.2, 0.2, 0.03);
                sl.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 2, 0.15, 0.15, 0.15, 0.02);
            }
            // Burst at target
            sl.m_8767_(ParticleTypes.f_123769_,
                    target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                    100, 2.5, 2.0, 2.5, 0.35);
            sl.m_8767_(ParticleTypes.f_123774_,
                    target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    60, 2.0, 1.5, 2.0, 0.15);
            sl.m_8767_(ParticleTypes.f_123796_,
                    target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                    30, 1.8, 1.0, 1.8, 0.15);
        }

        // Damage everything near target location
        AABB hitBox = target.m_20191_().m_82400_(3.0);
        // The hit region is centred on the target, but pushAway still uses the boss's x and z, so
        // everything hit is pushed away from the boss rather than from the impact point.
        for (LivingEntity e : poseidon.m_9236_().m_45976_(LivingEntity.class, hitBox)) {
            if (e == poseidon || !e.m_6084_()) continue;
            e.m_6469_(poseidon.m_269291_().m_269333_(poseidon), 24.0f);
            pushAway(e, poseidon.m_20185_(), poseidon.m_20189_(), 2.4, 0.75);
        }

        // Unlike the other attacks, this sound plays at the target's position.
        poseidon.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                SoundEvents.f_12521_, SoundSource.HOSTILE, 3.0f, 1.3f);
    }

    // ── AOE 4: SEAQUAKE (50% HP trigger) ──────────────────────────────────────
    // Largest AOE — hits everything within 20 blocks
    private static void seaquake(PoseidonEntity poseidon) {
        double radius = 20.0;
        AABB box = poseidon.m_20191_().m_82400_(radius);
        // Uses the same filter and damage source as tidalStrike, with 30.0 damage and the
        // strongest push, h=3.5 and v=1.25.
        for (LivingEntity e : poseidon.m_9236_().m_45976_(LivingEntity.class, box)) {
            if (e == poseidon || !e.m_6084_()) continue;
            e.m_6469_(poseidon.m_269291_().m_269333_(poseidon), 30.0f);
            pushAway(e, poseidon.m_20185_(), poseidon.m_20189_(), 3.5, 1.25);
        }

        // MASSIVE particle orgy
        if (poseidon.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123769_,
                    poseidon.m_20185_(), poseidon.m_20186_() + 1.0, poseidon.m_20189_(),
                    350, 12.0, 4.0, 12.0, 0.45);
            sl.m_8767_(ParticleTypes.f_123774_,
                    poseidon.m_20185_(), poseidon.m_20186_(), poseidon.m_20189_(),
                    180, 10.0, 3.0, 10.0, 0.25);
            sl.m_8767_(ParticleTypes.f_123796_,
                    poseidon.m_20185_(), poseidon.m_20186_() + 1.0, poseidon.m_20189_(),
                    150, 10.0, 2.5, 10.0, 0.35);
            sl.m_8767_(ParticleTypes.f_123810_,
                    poseidon.m_20185_(), poseidon.m_20186_() + 2.0, poseidon.m_20189_(),
                    100, 8.0, 4.0, 8.0, 0.2);
            sl.m_8767_(ParticleTypes.f_123747_,
                    poseidon.m_20185_(), poseidon.m_20186_() + 2.0, poseidon.m_20189_(),
                    10, 5.0, 2.0, 5.0, 0.0);

            // Expanding rings
            for (int ring = 2; ring <= 18; ring += 2) {
                // Rings have radii 2, 4 … 18, nine in all, each sampled every 15 degrees for 24
                // points, so 216 positions each spawn two particle bursts.
                for (int ang = 0; ang < 360; ang += 15) {
                    double r = Math.toRadians(ang);
                    double rx = poseidon.m_20185_() + Math.cos(r) * ring;
                    double rz = poseidon.m_20189_() + Math.sin(r) * ring;
                    sl.m_8767_(ParticleTypes.f_123769_, rx, poseidon.m_20186_() + 0.5, rz, 4, 0.25, 0.5, 0.25, 0.12);
                    sl.m_8767_(ParticleTypes.f_123810_, rx, poseidon.m_20186_() + 0.8, rz, 1, 0.1, 0.2, 0.1, 0.02);
                }
            }
        }

        poseidon.m_9236_().m_6263_(null, poseidon.m_20185_(), poseidon.m_20186_(), poseidon.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 5.0f, 0.55f);
        // Two sounds play back to back at the boss's position.
        poseidon.m_9236_().m_6263_(null, poseidon.m_20185_(), poseidon.m_20186_(), poseidon.m_20189_(),
                SoundEvents.f_12521_, SoundSource.HOSTILE, 4.0f, 0.7f);
    }

    /**
     * Builds a horizontal offset of length h pointing from (fromX, fromZ) toward the entity,
     * passes it with v to m_20184_().m_82520_, and hands the result to m_20256_.
     */
    private static void pushAway(LivingEntity e, double fromX, double fromZ, double h, double v) {
        double dx = e.m_20185_() - fromX;
        double dz = e.m_20189_() - fromZ;
        double len = Math.sqrt(dx * dx + dz * dz);
        // Clamping len keeps the division finite: an entity exactly at the origin point has
        // dx=dz=0, so only v applies. Example: dx=3, dz=4 gives len=5, and with h=2.0 offsets of
        // 1.2 and 1.6.
        if (len < 0.1) len = 0.1;
        e.m_20256_(e.m_20184_().m_82520_(dx / len * h, v, dz / len * h));
        e.f_19864_ = true;
    }
}
