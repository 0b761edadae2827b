/*
 * Client-side checks run under a Game loaded for Dist.CLIENT: the guide opens its book only for
 * the client player's click and cancels that event, other items keep their own use, and every
 * registered entity type gets a renderer, with a texture file on the classpath for mob types.
 */
package net.mcreator.mythicalgods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.mythicalgods.init.MythicalGodsModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ClientTest {
	@Test
	void guideToTheGodsOpensTheBookWithItsEightPagesOnTheClientAndCancelsTheClick() throws Exception {
		Game game = new Game(Dist.CLIENT);
		game.hold(MythicalGodsModItems.GUIDE_TO_THE_GODS);
		// In single-player the integrated server posts the same click: it opens no screen.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(game.player, InteractionHand.MAIN_HAND));
		// The server player's click, posted first, must leave the shared client screen empty.
		assertNull(Minecraft.m_91087_().screen);
		// post returns true here, meaning the client click was cancelled.
		assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(game.client, InteractionHand.MAIN_HAND)));

		List<String> pages = assertInstanceOf(BookViewScreen.class, Minecraft.m_91087_().screen).getPages();
		List<String> titles = List.of("MYTHICAL GODS", "ZEUS", "POSEIDON", "HADES", "ARES", "ATHENA", "APOLLO", "COMING SOON");
		assertEquals(titles.size(), pages.size());
		for (int page = 0; page < pages.size(); page++)
			assertTrue(pages.get(page).contains("§l" + titles.get(page) + "§r"), pages.get(page));
	}

	@Test
	void anyOtherItemIsLeftToItsOwnUse() throws Exception {
		Game game = new Game(Dist.CLIENT);
		game.hold(MythicalGodsModItems.ZEUS_THUNDERBOLT);
		// Not cancelled, so the thunderbolt's own use still runs and must succeed without opening
		// a screen.
		assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(game.player, InteractionHand.MAIN_HAND)));
		assertTrue(game.player.useItem(InteractionHand.MAIN_HAND).success());
		assertNull(Minecraft.m_91087_().screen);
	}

	@Test
	void everyEntityTypeOfTheModHasARendererOnTheClient() throws Exception {
		new Game(Dist.CLIENT);
		// Every type in the registry must have a provider, whatever its namespace.
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getEntries().values()) {
			EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
			assertNotNull(provider, type.toShortString());
			EntityRenderer<?> renderer = provider.create(new EntityRendererProvider.Context());
			// The texture is asked for with a null entity, as none exists here.
			ResourceLocation texture = renderer.m_5478_(null);
			// Only mob types must have their texture under /assets/<namespace>/<path>; other types
			// need just a provider that builds a renderer.
			if (type.m_20615_(null) instanceof Mob)
				assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
		}
	}
}
