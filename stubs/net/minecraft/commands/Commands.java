// Stand-in.
package net.minecraft.commands;
import java.util.*;

public class Commands {
	public final List<String> issued = new ArrayList<>();
	/**
	 * Logs the command, runs nothing.
	 */
	public int m_230957_(CommandSourceStack source, String command) {
		issued.add(command);
		System.out.println("[command] " + command);
		return 0;
	}
}
