// Stand-in.
package net.minecraft.world.level;
import net.minecraft.server.MinecraftServer;
public class Level extends LevelAccessor {
	private final boolean clientSide;
	private final MinecraftServer server;
	public Level(boolean clientSide, MinecraftServer server) { this.clientSide = clientSide; this.server = server; }
	public boolean m_5776_() { return clientSide; }
	public MinecraftServer m_7654_() { return server; }
	/**
	 * Neither plays any sound here.
	 */
	public void m_5594_(Object... sound) { }
	public void m_7785_(Object... sound) { }
}
