// Stand-in for Minecraft 1.20.1 (not the game): the particle types that the mod sends.
package net.minecraft.core.particles;

/**
 * Only the particle types the mod sends exist here, each a record that carries just its name, so
 * two with the same name count as equal, unlike the game's registered particle type objects.
 */
public class ParticleTypes {
	public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
	public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame");
	public static final SimpleParticleType f_123746_ = new SimpleParticleType("soul");
	public static final SimpleParticleType f_123747_ = new SimpleParticleType("flash");
	public static final SimpleParticleType f_123755_ = new SimpleParticleType("large_smoke");
	public static final SimpleParticleType f_123766_ = new SimpleParticleType("sweep_attack");
	public static final SimpleParticleType f_123767_ = new SimpleParticleType("totem_of_undying");
	public static final SimpleParticleType f_123769_ = new SimpleParticleType("splash");
	public static final SimpleParticleType f_123774_ = new SimpleParticleType("nautilus");
	public static final SimpleParticleType f_123789_ = new SimpleParticleType("reverse_portal");
	public static final SimpleParticleType f_123795_ = new SimpleParticleType("bubble");
	public static final SimpleParticleType f_123796_ = new SimpleParticleType("cloud");
	public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit");
	public static final SimpleParticleType f_123798_ = new SimpleParticleType("damage_indicator");
	public static final SimpleParticleType f_123804_ = new SimpleParticleType("falling_water");
	public static final SimpleParticleType f_123809_ = new SimpleParticleType("enchant");
	public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
	public static final SimpleParticleType f_175828_ = new SimpleParticleType("wax_on");
	public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark");
}
