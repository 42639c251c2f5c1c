// Stand-in.
package net.minecraft.commands;

public class CommandSourceStack {
	/**
	 * Ignores every argument, unlike the game.
	 */
	public CommandSourceStack(Object... source) { }
	public CommandSourceStack m_81324_() { return this; }
}
