// Stand-in for Minecraft 1.20.1 (not the game): the server's players; a system message shows in chat.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public void m_240416_(Component message, boolean overlay) {
		server.overworld().see("chat", message.getString(), 0, null);
	}
}
