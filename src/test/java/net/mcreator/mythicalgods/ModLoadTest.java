/*
 * Tests loading on server and client Games: registry contents under the mythical_gods namespace,
 * the creative tab's title, icon and item order, the six spawn eggs making their god classes at
 * full health that target the player, and the plain items' classes. Whether the guide's book opens
 * is checked to depend on the loaded Dist.
 */
package net.mcreator.mythicalgods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.mcreator.mythicalgods.entity.AresEntity;
import net.mcreator.mythicalgods.entity.ApolloEntity;
import net.mcreator.mythicalgods.entity.AthenaEntity;
import net.mcreator.mythicalgods.entity.HadesEntity;
import net.mcreator.mythicalgods.entity.PoseidonEntity;
import net.mcreator.mythicalgods.entity.ZeusEntity;
import net.mcreator.mythicalgods.init.MythicalGodsModItems;
import net.mcreator.mythicalgods.init.MythicalGodsModTabs;
import net.mcreator.mythicalgods.item.DarkOrbItem;
import net.mcreator.mythicalgods.item.DivineEssenceItem;
import net.mcreator.mythicalgods.item.MythicalGodsIconItem;
import net.mcreator.mythicalgods.item.StormCoreItem;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ModLoadTest {
	@Test
	void loadingRegistersItemsEntitiesAndTabUnderTheModIdAndTheGuideHandlerOnTheClientOnly() throws Exception {
		Game game = Game.server();
		// 14 items use the mythical_gods namespace, two more than the tab lists; divine_essence
		// and mythical_gods_icon are registered but not shown in the tab.
		assertEquals(14, ForgeRegistries.ITEMS.getEntries().keySet().stream().filter(id -> id.getNamespace().equals("mythical_gods")).count());
		assertTrue(ForgeRegistries.ENTITY_TYPES.getEntries().keySet().containsAll(List.of(new ResourceLocation("mythical_gods:zeus"),
				new ResourceLocation("mythical_gods:apollo"))));
		assertEquals(new ResourceLocation("mythical_gods:mythical_gods"), MythicalGodsModTabs.MYTHICAL_GODS.getId());
		assertNotNull(MythicalGodsModTabs.MYTHICAL_GODS.get());

		game.hold(MythicalGodsModItems.GUIDE_TO_THE_GODS);
		// Under DEDICATED_SERVER, the client player's use must open no screen.
		game.client.useItem(InteractionHand.MAIN_HAND);
		assertNull(Minecraft.m_91087_().screen, "the guide handler is client-only");

		// A second Game, loaded for Dist.CLIENT, must open one for the same use.
		game = new Game(Dist.CLIENT);
		game.hold(MythicalGodsModItems.GUIDE_TO_THE_GODS);
		game.client.useItem(InteractionHand.MAIN_HAND);
		assertNotNull(Minecraft.m_91087_().screen);
	}

	@Test
	void creativeTabShowsItsTitleIconAndTwelveItemsInOrder() throws Exception {
		Game.server();
		CreativeModeTab tab = MythicalGodsModTabs.MYTHICAL_GODS.get();
		assertEquals("Mythical Gods", tab.getDisplayName().getString());
		// The icon is MYTHICAL_GODS_ICON's item, which is not among the displayed items.
		assertSame(MythicalGodsModItems.MYTHICAL_GODS_ICON.get(), tab.getIconItem().m_41720_());
		List<String> names = tab.getDisplayItems().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).map(ResourceLocation::getPath).toList();
		// Order matters: six spawn eggs first, then weapons and materials, ending with the guide.
		assertEquals(List.of("zeus_spawn_egg", "poseidon_spawn_egg", "hades_spawn_egg", "ares_spawn_egg", "athena_spawn_egg", "apollo_spawn_egg",
				"storm_core", "zeus_thunderbolt", "poseidon_trident", "dark_orb", "hades_scythe", "guide_to_the_gods"), names);
	}

	@Test
	void eachSpawnEggMakesItsGodWithItsAttributesTargetingTheNearbyPlayer() throws Exception {
		Game game = Game.server();
		Map<RegistryObject<Item>, Class<?>> eggs = Map.of(MythicalGodsModItems.ZEUS_SPAWN_EGG, ZeusEntity.class, MythicalGodsModItems.POSEIDON_SPAWN_EGG,
				PoseidonEntity.class, MythicalGodsModItems.HADES_SPAWN_EGG, HadesEntity.class, MythicalGodsModItems.ARES_SPAWN_EGG, AresEntity.class,
				MythicalGodsModItems.ATHENA_SPAWN_EGG, AthenaEntity.class, MythicalGodsModItems.APOLLO_SPAWN_EGG, ApolloEntity.class);
		for (Map.Entry<RegistryObject<Item>, Class<?>> egg : eggs.entrySet()) {
			// Every god spawns at (8, 64, 0), eight blocks from the player.
			Mob god = game.spawn(egg.getKey(), 8, 64, 0);
			assertInstanceOf(egg.getValue(), god);
			// m_21233_ must be at least 300, and m_21223_ must equal it at spawn.
			assertTrue(god.m_21233_() >= 300, "a god's own max health");
			assertEquals(god.m_21233_(), god.m_21223_());
		}
		game.tick(1);
		// After one tick every Mob in the level, here the six gods, must target the player.
		game.level.getEntities().stream().filter(e -> e instanceof Mob).forEach(god -> assertSame(game.player, ((Mob) god).m_5448_()));
	}

	@Test
	void plainItemsExist() throws Exception {
		Game.server();
		assertInstanceOf(StormCoreItem.class, item("storm_core"));
		assertInstanceOf(DarkOrbItem.class, item("dark_orb"));
		assertInstanceOf(DivineEssenceItem.class, item("divine_essence"));
		assertInstanceOf(MythicalGodsIconItem.class, item("mythical_gods_icon"));
	}

	private static Item item(String name) {
		// Reads from the Forge item registry under the mythical_gods namespace.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("mythical_gods", name));
	}
}
