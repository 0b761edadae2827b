/*
 * Tests the gods' deaths on a server Game: each god is spawned at (5, 64, 0) and killed by one
 * 10000-point generic hit, then its explosion, particle totals and Divine Essence count are
 * checked. Zeus also counts down in chat before exploding and calling lightning. The last test
 * pins down how queueServerWork counts ticks.
 */
package net.mcreator.mythicalgods;

import static net.mcreator.mythicalgods.init.MythicalGodsModItems.ARES_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.HADES_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.POSEIDON_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.ZEUS_SPAWN_EGG;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.mythicalgods.init.MythicalGodsModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Seen;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class DeathTest {
	/** Spawns a god from its egg and kills it with one large plain hit. */
	private static LivingEntity kill(Game game, RegistryObject<Item> egg) {
		LivingEntity god = game.spawn(egg, 5, 64, 0);
		god.m_6469_(game.level.damageSources().generic(), 10000);
		return god;
	}

	/** The Divine Essence count in slot 0 of the god's item handler, checked to lie in min..max. */
	private static void essence(Entity god, int min, int max) {
		// Starts as ItemStack.f_41583_, so a god with no item handler fails the item check below
		// instead of throwing.
		ItemStack[] slot = { ItemStack.f_41583_ };
		god.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> slot[0] = handler.getStackInSlot(0));
		assertSame(MythicalGodsModItems.DIVINE_ESSENCE.get(), slot[0].m_41720_());
		assertTrue(slot[0].getCount() >= min && slot[0].getCount() <= max, "essence " + slot[0].getCount());
	}

	private static void explosion(Game game, String interaction, double strength) {
		List<Seen> explosions = game.seen("explosion");
		// Exactly one explosion may be recorded in the whole game.
		assertEquals(1, explosions.size());
		// The death spot sits half a block off the spawn x and z, so for Ares the text must read
		// "NONE at 5.5 64.0 0.5".
		assertEquals(String.format("%s at %.1f %.1f %.1f", interaction, 5.5, 64.0, 0.5), explosions.get(0).what(), "at the death spot");
		assertEquals(strength, explosions.get(0).amount());
	}

	@Test
	void aresExplodesAndDropsTwoToFiveEssence() throws Exception {
		Game game = Game.server();
		LivingEntity ares = kill(game, ARES_SPAWN_EGG);
		explosion(game, "NONE", 8);
		assertEquals(500, game.particles("damage_indicator"));
		essence(ares, 2, 5);
	}

	@Test
	void hadesThrowsSoulFireAndDropsTwoToFiveEssence() throws Exception {
		Game game = Game.server();
		LivingEntity hades = kill(game, HADES_SPAWN_EGG);
		assertEquals(List.of(), game.seen("explosion"));
		assertEquals(5000, game.particles("soul_fire_flame"));
		essence(hades, 2, 5);
	}

	@Test
	void poseidonExplodesAndDropsTwoToFourEssence() throws Exception {
		Game game = Game.server();
		LivingEntity poseidon = kill(game, POSEIDON_SPAWN_EGG);
		explosion(game, "NONE", 10);
		assertEquals(1000, game.particles("bubble"));
		essence(poseidon, 2, 4);
	}

	@Test
	void zeusCountsDownOneASecondThenExplodesAndCallsFiveHundredBolts() throws Exception {
		Game game = Game.server();
		LivingEntity zeus = kill(game, ZEUS_SPAWN_EGG);
		// Zeus's essence is checked at death, before any countdown tick.
		essence(zeus, 2, 5);
		// The first line appears in the death tick itself, before any further tick.
		List<String> chat = new ArrayList<>(List.of("The Final Strike begins in 5 seconds."));
		assertEquals(chat, chat(game));
		// Each count arrives on the 20th tick after the previous line, never on the 19th, so "1"
		// appears 80 ticks after death.
		for (String count : List.of("4", "3", "2", "1")) {
			game.tick(19);
			assertEquals(chat, chat(game));
			game.tick(1);
			chat.add(count);
			assertEquals(chat, chat(game));
		}
		game.tick(19);
		assertEquals(List.of(), game.seen("explosion"));
		// The explosion comes 100 ticks after death, 20 after "1", with interaction MOB and
		// strength 15.
		game.tick(1);
		explosion(game, "MOB", 15);
		game.tick(2);
		// Bolts are read from spawn events two ticks after the explosion; all 500 must lie within
		// 7 blocks of (5.5, 64, 0.5) on every axis.
		List<Entity> bolts = game.seen("spawn").stream().filter(s -> s.what().equals("lightning_bolt")).map(Seen::entity).toList();
		assertEquals(500, bolts.size());
		for (Entity bolt : bolts)
			assertTrue(Math.abs(bolt.m_20185_() - 5.5) <= 7 && Math.abs(bolt.m_20186_() - 64) <= 7 && Math.abs(bolt.m_20189_() - 0.5) <= 7);
	}

	private static List<String> chat(Game game) {
		return game.seen("chat").stream().map(Seen::what).toList();
	}

	@Test
	void queuedWorkRunsOnceAfterItsCountOfServerTicks() throws Exception {
		Game game = Game.server();
		int[] runs = new int[2];
		// Delays of 1 and 3: each task runs on exactly that tick and never again, as the later
		// ticks show.
		MythicalGodsMod.queueServerWork(1, () -> runs[0]++);
		MythicalGodsMod.queueServerWork(3, () -> runs[1]++);
		game.tick(1);
		assertArrayEquals(new int[] { 1, 0 }, runs);
		game.tick(1);
		assertArrayEquals(new int[] { 1, 0 }, runs);
		game.tick(1);
		assertArrayEquals(new int[] { 1, 1 }, runs);
		game.tick(5);
		assertArrayEquals(new int[] { 1, 1 }, runs);
	}
}
