// Stand-in for Minecraft 1.20.1 (not the game): a goal that acts each time its mob's AI steps.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	public void tick() {
	}
}
