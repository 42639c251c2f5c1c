// Stand-in.
package net.minecraft.server.level;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) { super(false, server); }
	/**
	 * Spawns nothing, unlike the game.
	 */
	public int m_8767_(Object... particles) { return 0; }
}
