// Plays the host's part, the player and the game, and no more: loads the mod as a single-player game
// (client side), puts a player at (0, 64, 0), reads a script of the player's actions, one a line, and
// prints after each what the player would see. Run: mvn -q compile exec:java -Dexec.args=example/fight.txt
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.mcreator.mythicalgods.MythicalGodsMod;
import net.mcreator.mythicalgods.init.MythicalGodsModTabs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Seen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class PlayScript {
	/**
	 * The server, its overworld and the script's player are set once in main before the first
	 * script line runs; play, printSeen and nearest all read them, so none of those can run before
	 * that setup.
	 */
	static MinecraftServer server;
	static ServerLevel level;
	static Player player;

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("usage: PlayScript <script file>");
			return;
		}
		// The mod is loaded before any level exists, because item(), the tab command and the spawn
		// eggs all look up what the mod registered.
		ModLoader.load(MythicalGodsMod.class, Dist.CLIENT);
		server = new MinecraftServer();
		level = server.overworld();
		player = new Player(level);
		player.m_6027_(0, 64, 0);
		level.m_7967_(player);
		// Drops whatever was recorded while the player was placed and added, so the first
		// printSeen reports only the first script line.
		level.seen.clear();
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			// Lines are stripped before the checks, so an indented '#' line is still skipped and
			// the split below never yields an empty first word.
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			// Script mistakes reach here as IllegalArgumentException from play and its parsing
			// helpers and print as a bad line; any other exception prints as failed; either way
			// the script goes on with the next line. An IllegalArgumentException thrown by game
			// code is also reported as a bad line.
			try {
				play(line.split("\\s+"));
			} catch (IllegalArgumentException e) {
				System.out.println("  bad line: " + e.getMessage());
			} catch (Exception e) {
				System.out.println("  failed: " + e);
			}
			// Runs even after a failure, so effects recorded before the exception still show under
			// the line that caused them.
			printSeen("  ");
		}
	}

	/**
	 * words[0] picks the case, and the later words are read by item, number and nearest, which
	 * throw IllegalArgumentException when a word is missing or unreadable. Example: 'spawn
	 * zeus_spawn_egg 0 64 5' spawns from the mythical_gods:zeus_spawn_egg item at 0, 64, 5.
	 */
	static void play(String[] words) {
		switch (words[0]) {
			case "spawn" -> {
				// item() runs before words[1] is used in the message, so a missing name fails as
				// 'missing item name'; the coordinates are parsed only once the item is known to
				// be a ForgeSpawnEggItem.
				if (!(item(words, 1) instanceof ForgeSpawnEggItem egg))
					throw new IllegalArgumentException(words[1] + " is not a spawn egg");
				egg.spawn(level, number(words, 2), number(words, 3), number(words, 4));
			}
			case "player" -> player.m_6027_(number(words, 1), number(words, 2), number(words, 3));
			case "hold" -> {
				// The selected slot is overwritten with a one-item stack; the printed name is read
				// back through m_21120_(MAIN_HAND), not taken from the stack just built.
				player.inventory[player.selected] = new ItemStack(item(words, 1));
				System.out.println("  holding " + name(player.m_21120_(InteractionHand.MAIN_HAND)));
			}
			case "use" -> {
				// Only a screen object different from the one open before the use is reported; an
				// item that closes the screen, or leaves the same one open, prints nothing here.
				Screen before = Minecraft.m_91087_().screen;
				// As in single-player: the client's copy of the player uses the item first, then the integrated server's.
				Player client = new Player(new ClientLevel());
				// The client copy is given whatever the server player's m_21120_(MAIN_HAND)
				// returns, so both uses start from the same held item.
				client.inventory[client.selected] = player.m_21120_(InteractionHand.MAIN_HAND);
				client.useItem(InteractionHand.MAIN_HAND);
				player.useItem(InteractionHand.MAIN_HAND);
				Screen after = Minecraft.m_91087_().screen;
				if (after != null && after != before)
					System.out.println("  opens " + after.getClass().getSimpleName());
			}
			// With notPlayer true the script's player is never chosen, so 'attack player' fails
			// with 'no player in the level' unless another entity of that type exists.
			case "attack" -> player.attack(nearest(words, 1, true));
			case "hurt" -> {
				// notPlayer is false here, so 'hurt player 4' hurts the script's own player.
				Entity entity = nearest(words, 1, false);
				// An optional fourth word must be exactly 'lightning': 'hurt zeus 20 lightning'
				// uses the lightning source, 'hurt zeus 20' the generic one, and 'hurt zeus 20
				// fire' is a bad line.
				boolean lightning = words.length > 3 && words[3].equals("lightning");
				if (words.length > 3 && !lightning)
					throw new IllegalArgumentException("expected 'lightning', got " + words[3]);
				// The amount is parsed inside this call, after the entity and the fourth word are
				// checked; a false result from m_6469_ is printed as not hurt.
				if (!entity.m_6469_(lightning ? level.damageSources().lightningBolt() : level.damageSources().generic(), (float) number(words, 2)))
					System.out.println("  " + words[1] + " is not hurt");
			}
			case "tick" -> {
				// The count is truncated, so 'tick 2.9' runs 2 ticks, and 0 or a negative count
				// runs none.
				int ticks = (int) number(words, 1);
				for (int tick = 1; tick <= ticks; tick++) {
					server.tickServer();
					// printSeen clears after each tick, so every tick's events appear under their
					// own tick number and nothing is left for main's printSeen to repeat.
					printSeen("  tick " + tick + ": ");
				}
			}
			case "tab" -> {
				CreativeModeTab tab = MythicalGodsModTabs.MYTHICAL_GODS.get();
				System.out.println("  tab " + tab.getDisplayName().getString() + ":");
				for (ItemStack stack : tab.getDisplayItems())
					System.out.println("    " + name(stack));
			}
			case "screen" -> {
				// Only a BookViewScreen is printed; any other open screen, or none, gives 'no
				// screen'.
				if (!(Minecraft.m_91087_().screen instanceof BookViewScreen book)) {
					System.out.println("  no screen");
					return;
				}
				List<String> pages = book.getPages();
				// Pages are numbered from 1, and each page is cut at newlines after every section
				// sign and the one character after it are removed, so '§cHello' prints as 'Hello'.
				for (int page = 0; page < pages.size(); page++) {
					System.out.println("  page " + (page + 1) + ":");
					// The book shows § codes as colours and styles, not as text.
					for (String text : pages.get(page).replaceAll("§.", "").split("\n"))
						System.out.println("    " + text);
				}
			}
			case "status" -> {
				// The entity list is read twice: once for the empty check and once to print each
				// entity.
				if (level.getEntities().isEmpty())
					System.out.println("  no entities");
				level.getEntities().forEach(entity -> System.out.println("  " + status(entity)));
			}
			default -> throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	/**
	 * Every entity gets its type and position to one decimal; living entities add health, effects,
	 * held item and persistent data, and only a Mob adds its target. Example: a mob with 12.5 of
	 * 20 health and no target prints '..., health 12.5/20, target none, ...'.
	 */
	static String status(Entity entity) {
		String text = String.format("%s at %.1f %.1f %.1f", entity.getType().toShortString(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		if (!(entity instanceof LivingEntity living))
			return text;
		text += ", health " + number(living.m_21223_()) + "/" + number(living.m_21233_());
		if (living instanceof Mob mob)
			text += ", target " + (mob.m_5448_() == null ? "none" : mob.m_5448_().getType().toShortString());
		text += ", effects " + (living.getActiveEffects().isEmpty() ? "none" : living.getActiveEffects().values().toString());
		text += ", holding " + name(living.m_21120_(InteractionHand.MAIN_HAND));
		return text + ", data " + living.getPersistentData();
	}

	/** Prints what was seen since the last call, then forgets it. */
	static void printSeen(String prefix) {
		// The three counted kinds are inserted first, so their summary lines always come in the
		// order particle, sound, spawn; within a kind, names keep first-seen order.
		Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
		for (String kind : List.of("particle", "sound", "spawn"))
			counts.put(kind, new LinkedHashMap<>());
		// Counted kinds are summed, not printed one by one: a particle adds its amount truncated
		// to int, while a sound or spawn adds 1. Particles 'flame' 5 and 'flame' 3 give
		// 'particles: flame x8'. Every other kind prints at once, in recorded order, before those
		// summaries.
		for (Seen seen : level.seen) {
			if (counts.containsKey(seen.kind())) {
				counts.get(seen.kind()).merge(seen.what(), seen.kind().equals("particle") ? (int) seen.amount() : 1, Integer::sum);
				continue;
			}
			// An event with no entity is shown as '?'.
			String who = seen.entity() == null ? "?" : seen.entity().getType().toShortString();
			System.out.println(prefix + switch (seen.kind()) {
				case "chat" -> "chat: \"" + seen.what() + "\"";
				case "explosion" -> "explosion " + seen.what() + ", strength " + number(seen.amount());
				case "damage" -> who + " takes " + number(seen.amount()) + " damage" + health(seen.entity());
				case "death" -> who + " dies";
				case "effect" -> who + " gets " + seen.what() + " for " + number(seen.amount()) + " ticks";
				case "weather" -> "weather: " + seen.what() + " for " + number(seen.amount()) + " ticks";
				default -> seen.kind() + ": " + seen.what() + " " + number(seen.amount());
			});
		}
		counts.forEach((kind, byType) -> {
			if (!byType.isEmpty())
				System.out.println(prefix + kind + "s: " + String.join(", ", byType.entrySet().stream().map(e -> e.getKey() + " x" + e.getValue()).toList()));
		});
		// Clearing at the end means each event is printed once, by the first printSeen after it.
		level.seen.clear();
	}

	/**
	 * Gives the health suffix for damage lines, or an empty string for an entity that is not
	 * living.
	 */
	static String health(Entity entity) {
		return entity instanceof LivingEntity living ? " (health " + number(living.m_21223_()) + "/" + number(living.m_21233_()) + ")" : "";
	}

	/**
	 * Whole values print without a decimal point, so 20.0 prints as 20; others get one decimal in
	 * the default locale, so 2.5 prints as 2.5. Infinity passes the whole-number test and casts to
	 * the long limit, while NaN fails it and is formatted.
	 */
	static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
	}

	/**
	 * The language key is 'item.mythical_gods.' plus the registry path, whatever the item's
	 * namespace; a stack of 3 prints as the name followed by ' x3'.
	 */
	static String name(ItemStack stack) {
		if (stack.isEmpty())
			return "empty";
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		String name = id == null ? "an item from outside the mod" : Language.getOrDefault("item.mythical_gods." + id.getPath());
		return stack.getCount() == 1 ? name : name + " x" + stack.getCount();
	}

	/**
	 * Script item names are always looked up in the mythical_gods namespace, so 'hold
	 * zeus_thunderbolt' means mythical_gods:zeus_thunderbolt; a null from the registry becomes a
	 * bad line.
	 */
	static Item item(String[] words, int index) {
		if (words.length <= index)
			throw new IllegalArgumentException("missing item name");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(MythicalGodsMod.MODID, words[index]));
		if (item == null)
			throw new IllegalArgumentException("unknown item " + words[index]);
		return item;
	}

	/** The live entity of the named type nearest the player (not the player itself, if asked). */
	static Entity nearest(String[] words, int index, boolean notPlayer) {
		// The type's short string must match the word exactly, and the smallest m_20280_ to the
		// player wins; no match throws, so a command naming an absent type prints a bad line.
		if (words.length <= index)
			throw new IllegalArgumentException("missing entity name");
		return level.getEntities().stream().filter(e -> e.getType().toShortString().equals(words[index]) && !(notPlayer && e == player))
				.min(Comparator.comparingDouble(e -> e.m_20280_(player))).orElseThrow(() -> new IllegalArgumentException("no " + words[index] + " in the level"));
	}

	/**
	 * Any text Double.parseDouble accepts counts as a number, so '64' gives 64.0, while 'six'
	 * gives the bad line 'not a number: six'.
	 */
	static double number(String[] words, int index) {
		if (words.length <= index)
			throw new IllegalArgumentException("missing number");
		try {
			return Double.parseDouble(words[index]);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("not a number: " + words[index]);
		}
	}
}
