// Stand-in for Minecraft 1.20.1 (not the game): a particle type as sent to players.
package net.minecraft.core.particles;

public interface ParticleOptions {
	String name();
}
