package net.mcreator.mythicalgods;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Seen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** A game as a player starts one: the mod loaded by the stand-in's loader, a server, and a player at (0, 64, 0). */
final class Game {
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = server.overworld();
	final Player player = new Player(level);
	/** The client's copy of the player, which acts first in single-player. */
	final Player client = new Player(new ClientLevel());

	Game(Dist dist) throws Exception {
		ModLoader.load(MythicalGodsMod.class, dist);
		player.m_6027_(0, 64, 0);
		level.m_7967_(player);
	}

	static Game server() throws Exception {
		return new Game(Dist.DEDICATED_SERVER);
	}

	@SuppressWarnings("unchecked")
	<T extends Entity> T spawn(RegistryObject<Item> egg, double x, double y, double z) {
		return (T) ((ForgeSpawnEggItem) egg.get()).spawn(level, x, y, z);
	}

	void hold(RegistryObject<Item> item) {
		player.inventory[player.selected] = client.inventory[client.selected] = new ItemStack(item.get());
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	List<Seen> seen(String kind) {
		return level.seen.stream().filter(s -> s.kind().equals(kind)).toList();
	}

	double damageTo(Entity entity) {
		return seen("damage").stream().filter(s -> s.entity() == entity).mapToDouble(Seen::amount).sum();
	}

	double particles(String type) {
		return seen("particle").stream().filter(s -> s.what().equals(type)).mapToDouble(Seen::amount).sum();
	}

	/** A zombie added to the level at (x, y, z): a bystander or attacker that no god targets. */
	Zombie zombie(double x, double y, double z) {
		Zombie zombie = EntityType.f_20501_.m_20615_(level);
		zombie.m_6027_(x, y, z);
		level.m_7967_(zombie);
		return zombie;
	}
}
