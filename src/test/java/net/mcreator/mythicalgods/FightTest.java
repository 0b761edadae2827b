/*
 * Tests the six gods in combat on a server Game, with the player at (0, 64, 0). Helpers spawn a
 * god, wait up to 3000 ticks for it to damage the player, then lower its health to trigger a wrath
 * that must fire once. Effects are measured by summing Game's recorded damage, spawn and weather
 * events. Later tests cover immunities, Hades minion loyalty, Athena's damage cuts and
 * retaliation, and channelled attacks that end on a bad stored target.
 */
package net.mcreator.mythicalgods;

import static net.mcreator.mythicalgods.init.MythicalGodsModItems.APOLLO_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.ARES_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.ATHENA_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.HADES_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.POSEIDON_SPAWN_EGG;
import static net.mcreator.mythicalgods.init.MythicalGodsModItems.ZEUS_SPAWN_EGG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Seen;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class FightTest {
	/** Spawns the god 5 blocks from the player, checks its goals took the player as target, and ticks until an attack lands on him. */
	private static <T extends Mob> T godStrikesThePlayer(Game game, RegistryObject<Item> egg) {
		T god = game.spawn(egg, 5, 64, 0);
		game.tick(1);
		// One tick after spawning five blocks away, the god must already target the player.
		assertSame(game.player, god.m_5448_());
		// Stops at the first tick with damage recorded on the player, or after 3000 ticks.
		for (int i = 0; i < 3000 && game.damageTo(game.player) == 0; i++)
			game.tick(1);
		assertTrue(game.damageTo(game.player) > 0, "an attack lands on the player");
		return god;
	}

	/** Damage that one hit on the victim does, from the mob `by` or, when null, a plain source. */
	private static double hurt(Game game, LivingEntity victim, LivingEntity by, float amount) {
		double before = game.damageTo(victim);
		// With an attacker, the source comes from m_269333_(by), which the minion and Aegis checks
		// need; without one it is generic.
		victim.m_6469_(by == null ? game.level.damageSources().generic() : game.level.damageSources().m_269333_(by), amount);
		// Reported as a difference, so earlier damage on the victim does not count.
		return game.damageTo(victim) - before;
	}

	private static long thunder12000(Game game) {
		// Counts weather events of kind thunder whose amount is 12000.
		return game.seen("weather").stream().filter(s -> s.what().equals("thunder") && s.amount() == 12000).count();
	}

	private static int duration(LivingEntity entity, MobEffect effect) {
		// get returns null for an effect that is not active, and getDuration then throws.
		return entity.getActiveEffects().get(effect).getDuration();
	}

	@Test
	void zeusStrikesAndCallsWrathOfOlympusOnceAtHalfHealth() throws Exception {
		Game game = Game.server();
		Mob zeus = godStrikesThePlayer(game, ZEUS_SPAWN_EGG);
		Zombie near = game.zombie(zeus.m_20185_() + 3, zeus.m_20186_(), zeus.m_20189_());
		Zombie far = game.zombie(zeus.m_20185_() + 25, zeus.m_20186_(), zeus.m_20189_());
		// After one tick at 200, one 12000-tick thunder and 30 damage on the zombie 3 blocks away
		// are expected, with none at 25 blocks.
		zeus.m_21153_(200);
		game.tick(1);
		assertEquals(1, thunder12000(game));
		assertEquals(30, game.damageTo(near));
		assertEquals(0, game.damageTo(far));
		// Three more ticks must not add a second thunder event.
		game.tick(3);
		assertEquals(1, thunder12000(game), "Wrath of Olympus fires once");
	}

	@Test
	void poseidonStrikesAndCallsSeaquakeOnceAtHalfHealth() throws Exception {
		Game game = Game.server();
		Mob poseidon = godStrikesThePlayer(game, POSEIDON_SPAWN_EGG);
		Zombie near = game.zombie(poseidon.m_20185_() + 3, poseidon.m_20186_(), poseidon.m_20189_());
		Zombie far = game.zombie(poseidon.m_20185_() + 25, poseidon.m_20186_(), poseidon.m_20189_());
		// At 175 the quake hits only the near zombie, for 30.
		poseidon.m_21153_(175);
		game.tick(1);
		assertEquals(30, game.damageTo(near));
		assertEquals(0, game.damageTo(far));
		// A fresh zombie on the same near spot takes nothing over the next two ticks, so the quake
		// does not repeat.
		Zombie later = game.zombie(poseidon.m_20185_() + 3, poseidon.m_20186_(), poseidon.m_20189_());
		game.tick(2);
		assertEquals(0, game.damageTo(later), "Seaquake fires once");
	}

	@Test
	void hadesStrikesAndCallsTenMinionsAimedAtHisTargetOnceAtHalfHealth() throws Exception {
		Game game = Game.server();
		Mob hades = godStrikesThePlayer(game, HADES_SPAWN_EGG);
		int before = game.seen("spawn").size();
		hades.m_21153_(190);
		game.tick(1);
		List<Seen> wave = game.seen("spawn").subList(before, game.seen("spawn").size());
		// Exactly five zombies and five skeletons, each tagged HadesMinion, owned by this Hades's
		// UUID string and aimed at the player.
		assertEquals(5, wave.stream().filter(s -> s.what().equals("zombie")).count());
		assertEquals(5, wave.stream().filter(s -> s.what().equals("skeleton")).count());
		for (Seen s : wave) {
			CompoundTag tags = s.entity().getPersistentData();
			assertTrue(tags.m_128471_("HadesMinion"));
			assertEquals(hades.m_20148_().toString(), tags.m_128461_("HadesOwner"));
			assertSame(game.player, ((Mob) s.entity()).m_5448_());
		}
		Mob minion = (Mob) wave.get(0).entity();
		// With one minion's target cleared, a tick later it must have the player again, and no new
		// minions may spawn.
		minion.m_6710_(null);
		game.tick(1);
		assertSame(game.player, minion.m_5448_(), "minions keep his target");
		assertEquals(before + 10, game.seen("spawn").size(), "the wrath fires once");
	}

	/**
	 * Drops the god that struck the player to half health: its wrath starts at 200 ticks with Speed (and any other
	 * effects given), and a tick later counts on to 199 instead of starting again.
	 */
	private static Mob wrathStartsOnce(Game game, RegistryObject<Item> egg, String wrathTicks, MobEffect... alsoGiven) {
		Mob god = godStrikesThePlayer(game, egg);
		// m_21233_()/2 goes to m_21153_; a value of 300 gives 150.
		god.m_21153_(god.m_21233_() / 2);
		game.tick(1);
		assertEquals(200, god.getPersistentData().m_128451_(wrathTicks));
		List<MobEffect> effects = new java.util.ArrayList<>(List.of(alsoGiven));
		effects.add(MobEffects.f_19596_);
		effects.forEach(effect -> assertEquals(199, duration(god, effect)));
		game.tick(1);
		// A second tick must give tag 199 and effects 198, one less each, which rules out a
		// restart.
		assertEquals(199, god.getPersistentData().m_128451_(wrathTicks), "the wrath fires once");
		effects.forEach(effect -> assertEquals(198, duration(god, effect)));
		return god;
	}

	@Test
	void aresStrikesAndStartsWrathOfWarOnceAtHalfHealth() throws Exception {
		// Ares's wrath must also grant f_19600_, with the same 199 and 198 durations.
		wrathStartsOnce(Game.server(), ARES_SPAWN_EGG, "WrathOfWarTicks", MobEffects.f_19600_);
	}

	@Test
	void athenaStrikesAndStartsWrathOfWisdomOnceAtHalfHealth() throws Exception {
		// Athena's wrath is checked for the Speed effect alone.
		wrathStartsOnce(Game.server(), ATHENA_SPAWN_EGG, "WrathOfWisdomTicks");
	}

	@Test
	void apolloStrikesAndStartsWrathOfTheSunOnceAtHalfHealthHealingTwoEveryTwentyTicks() throws Exception {
		Game game = Game.server();
		Mob apollo = wrathStartsOnce(game, APOLLO_SPAWN_EGG, "WrathOfSunTicks");
		// After the helper's two ticks, Apollo's health must read exactly 162.
		assertEquals(162, apollo.m_21223_());
	}

	@Test
	void zeusTakesNoLightningDamageButOtherDamage() throws Exception {
		Game game = Game.server();
		Mob zeus = game.spawn(ZEUS_SPAWN_EGG, 200, 64, 0);
		Zombie zombie = game.zombie(zeus.m_20185_() + 1, zeus.m_20186_(), zeus.m_20189_());
		LightningBolt bolt = EntityType.f_20465_.m_20615_(game.level);
		bolt.m_6027_(zeus.m_20185_(), zeus.m_20186_(), zeus.m_20189_());
		game.level.m_7967_(bolt);
		game.tick(1);
		// After one tick the zombie one block away shows 5 lightning damage and Zeus none, yet a
		// generic 7 still lands in full.
		assertEquals(5, game.damageTo(zombie));
		assertEquals(0, game.damageTo(zeus));
		assertEquals(7, hurt(game, zeus, null, 7));
	}

	@Test
	void hadesIsImmuneDuringHisWrathAndHisMinionsSpareHimAndEachOtherButNotAnotherHadesMinions() throws Exception {
		Game game = Game.server();
		// The second Hades, 40 blocks away, supplies minions with a different owner.
		Mob hades = game.spawn(HADES_SPAWN_EGG, 200, 64, 0), other = game.spawn(HADES_SPAWN_EGG, 200, 64, 40);
		hades.m_21153_(190);
		other.m_21153_(190);
		game.tick(1);
		// Both at 190 start their wrath; a 50 hit does nothing on the first tick, nor 159 ticks
		// later, 160 after the drop, but lands one tick after that.
		assertEquals(0, hurt(game, hades, null, 50));
		game.tick(159);
		assertEquals(0, hurt(game, hades, null, 50), "immune for 160 ticks");
		game.tick(1);
		assertEquals(50, hurt(game, hades, null, 50));
		List<Mob> mine = minionsOf(game, hades), theirs = minionsOf(game, other);
		// His own minions deal 0 to Hades and to each other; the other Hades's minions deal the
		// full 10 to both.
		assertEquals(0, hurt(game, hades, mine.get(0), 10));
		assertEquals(0, hurt(game, mine.get(1), mine.get(0), 10));
		assertEquals(10, hurt(game, hades, theirs.get(0), 10));
		assertEquals(10, hurt(game, mine.get(1), theirs.get(0), 10));
	}

	private static List<Mob> minionsOf(Game game, Entity hades) {
		return game.level.getEntities().stream().filter(e -> e instanceof Mob && e != hades
				&& e.getPersistentData().m_128461_("HadesOwner").equals(hades.m_20148_().toString())).map(Mob.class::cast).toList();
	}

	@Test
	void athenaAegisCutsHitsToAQuarterAndRetaliatesOncePerTenTicksWisdomCutsTo65PercentAndAegisWins() throws Exception {
		Game game = Game.server();
		Mob athena = game.spawn(ATHENA_SPAWN_EGG, 200, 64, 0);
		Zombie zombie = game.zombie(athena.m_20185_() + 2, athena.m_20186_(), athena.m_20189_());
		// At 50, AegisCounterTicks keeps Aegis active; set to 0 later, the hit is no longer cut to
		// a quarter.
		athena.getPersistentData().m_128405_("AegisCounterTicks", 50);
		// 20 from the zombie becomes 5, a quarter, and the zombie takes 10 back.
		assertEquals(5, hurt(game, athena, zombie, 20));
		assertEquals(10, game.damageTo(zombie));
		// A second hit in the same tick is still cut but brings no new retaliation; after 9 ticks
		// none either, and after the 10th the zombie's total reaches 20.
		assertEquals(5, hurt(game, athena, zombie, 20));
		game.tick(9);
		hurt(game, athena, zombie, 20);
		assertEquals(10, game.damageTo(zombie), "at most once per 10 ticks");
		game.tick(1);
		hurt(game, athena, zombie, 20);
		assertEquals(20, game.damageTo(zombie));

		// At 180 Wrath of Wisdom starts, but with Aegis active a generic 20 still becomes 5, not
		// 13.
		athena.m_21153_(180);
		game.tick(1);
		assertEquals(5, hurt(game, athena, null, 20), "Aegis wins over Wrath of Wisdom");
		athena.getPersistentData().m_128405_("AegisCounterTicks", 0);
		// With Aegis off, 20 × 0.65 = 13, compared within 1e-3.
		assertEquals(13, hurt(game, athena, null, 20), 1e-3);
	}

	@Test
	void aChannelledAttackEndsWhenItsStoredTargetIsGoneOrNotAUuid() throws Exception {
		Game game = Game.server();
		// The UUID of a zombie that is made but never added to the level, so no present entity has
		// it.
		String gone = EntityType.f_20501_.m_20615_(game.level).m_20148_().toString();
		Map<RegistryObject<Item>, List<String>> attacks = Map.of(ATHENA_SPAWN_EGG, List.of("SpearBarrage", "OwlStrike"), APOLLO_SPAWN_EGG,
				List.of("RadiantVolley", "Sunburst"));
		attacks.forEach((egg, names) -> {
			for (String attack : names)
				for (String stored : List.of("not-a-uuid", gone)) {
					Mob god = game.spawn(egg, 200, 64, 0);
					god.getPersistentData().m_128405_(attack + "Ticks", 20);
					god.getPersistentData().m_128359_(attack + "Target", stored);
					game.tick(1);
					// Given 20 ticks and a bad target, one tick must bring the counter to 0, not
					// 19.
					assertEquals(0, god.getPersistentData().m_128451_(attack + "Ticks"), attack + " with " + stored);
				}
		});
	}
}
