// Stand-in for Minecraft 1.20.1 (not the game): the server's level: particles sent to players, weather, and the entity tick.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public boolean raining;
	public boolean thundering;

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		see("particle", particle.name(), count, null);
		return count;
	}

	public Entity m_8791_(UUID uuid) {
		return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
	}

	public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
		see("weather", thundering ? "thunder" : raining ? "rain" : "clear", raining ? rainTime : clearTime, null);
	}

	/** Ticks every entity that is in the level when the tick starts. */
	public void tick() {
		for (Entity entity : getEntities()) {
			entity.f_19797_++;
			entity.m_8119_();
		}
	}
}
