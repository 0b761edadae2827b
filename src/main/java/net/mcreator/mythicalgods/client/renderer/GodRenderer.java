package net.mcreator.mythicalgods.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * Draws each god with the player model and a blank placeholder texture until the gods have skins.
 */
public class GodRenderer<T extends Mob> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
	public GodRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return new ResourceLocation("mythical_gods:textures/entities/god_placeholder.png");
	}
}
