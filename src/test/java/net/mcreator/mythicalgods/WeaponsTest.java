/*
 * Tests the weapons on a server Game: the thunderbolt's bolt, the trident's carry effects and sea
 * arrow, and the scythe's chance heal, each measured from recorded particles, effects and health.
 */
package net.mcreator.mythicalgods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.mcreator.mythicalgods.entity.BoltEntity;
import net.mcreator.mythicalgods.entity.SeaArrowEntity;
import net.mcreator.mythicalgods.init.MythicalGodsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WeaponsTest {
	@Test
	void zeusThunderboltFiresABoltThatThrowsSparksEachTickInFlight() throws Exception {
		Game game = Game.server();
		game.hold(MythicalGodsModItems.ZEUS_THUNDERBOLT);
		assertTrue(game.player.useItem(InteractionHand.MAIN_HAND).success());
		// The first BoltEntity in the level is the one the use just fired.
		Entity bolt = game.level.getEntities().stream().filter(e -> e instanceof BoltEntity).findFirst().orElseThrow();
		for (int tick = 1; tick <= 3; tick++) {
			double z = bolt.m_20189_();
			game.tick(1);
			// Sparks accumulate: 5 after tick 1, 10 after tick 2, 15 after tick 3, while z grows
			// each tick.
			assertEquals(5 * tick, game.particles("electric_spark"));
			assertTrue(bolt.m_20189_() > z, "flies along the player's look");
		}
	}

	@Test
	void poseidonTridentGivesItsHolderThreeEffectsAndFiresASeaArrowThatThrowsWater() throws Exception {
		Game game = Game.server();
		// Placed in slot 5 before that slot is selected, so one tick of carrying must give the
		// effects.
		game.player.inventory[5] = new ItemStack(MythicalGodsModItems.POSEIDON_TRIDENT.get());
		game.tick(1);
		Map<String, String> effects = game.player.getActiveEffects().values().stream()
				.collect(Collectors.toMap(effect -> effect.getEffect().name(), MobEffectInstance::toString));
		assertEquals(Map.of("dolphins_grace", "dolphins_grace 4 (200 ticks)", "water_breathing", "water_breathing 4 (200 ticks)", "speed",
				"speed 2 (200 ticks)"), effects);

		game.player.selected = 5;
		game.player.useItem(InteractionHand.MAIN_HAND);
		assertTrue(game.level.getEntities().stream().anyMatch(e -> e instanceof SeaArrowEntity));
		game.tick(2);
		// Two ticks after firing, 10 of each water particle must be recorded.
		for (String particle : List.of("bubble", "splash", "falling_water"))
			assertEquals(10, game.particles(particle));
	}

	@Test
	void hadesScytheHitHealsTheHitEntityByFiveOnARollOfFiveOnly() throws Exception {
		Game game = Game.server();
		game.hold(MythicalGodsModItems.HADES_SCYTHE);
		Zombie zombie = EntityType.f_20501_.m_20615_(game.level);
		zombie.m_6027_(1, 64, 0);
		game.level.m_7967_(zombie);
		boolean healed = false, plain = false;
		for (int hit = 0; hit < 80; hit++) {
			// Health is reset to 10 before each hit so results compare: 9 after a plain hit, 14
			// when the heal of five follows, 10 - 1 + 5.
			zombie.m_21153_(10);
			double souls = game.particles("soul");
			game.player.attack(zombie);
			// Soul particles appearing mark the roll of five.
			boolean rolledFive = game.particles("soul") > souls;
			assertEquals(rolledFive ? 14 : 9, zombie.m_21223_());
			healed |= rolledFive;
			plain |= !rolledFive;
		}
		// Eighty hits must show both outcomes at least once.
		assertTrue(healed && plain);
	}
}
