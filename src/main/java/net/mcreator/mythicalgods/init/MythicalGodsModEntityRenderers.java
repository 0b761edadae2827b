/*
 * Ties each of the mod's eight entity types to a renderer: the six gods use GodRenderer and the
 * two projectiles use NoopRenderer. The subscriber is limited to Dist.CLIENT, so the handler is
 * only subscribed on the client, and it listens on the mod bus, where RegisterRenderers is posted.
 */
package net.mcreator.mythicalgods.init;

import net.mcreator.mythicalgods.client.renderer.GodRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MythicalGodsModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(MythicalGodsModEntities.ZEUS.get(), GodRenderer::new);
		event.registerEntityRenderer(MythicalGodsModEntities.POSEIDON.get(), GodRenderer::new);
		event.registerEntityRenderer(MythicalGodsModEntities.HADES.get(), GodRenderer::new);
		event.registerEntityRenderer(MythicalGodsModEntities.ARES.get(), GodRenderer::new);
		event.registerEntityRenderer(MythicalGodsModEntities.ATHENA.get(), GodRenderer::new);
		event.registerEntityRenderer(MythicalGodsModEntities.APOLLO.get(), GodRenderer::new);
		// NoopRenderer draws nothing, so bolts and sea arrows are not visible in the world.
		event.registerEntityRenderer(MythicalGodsModEntities.BOLT.get(), NoopRenderer::new);
		event.registerEntityRenderer(MythicalGodsModEntities.SEA_ARROW.get(), NoopRenderer::new);
	}
}
