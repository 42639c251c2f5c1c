// Stand-in.
package net.minecraft.client.gui.screens;
import java.util.*;

public class Screen {
	public static boolean shiftDown;
	public final List<Object> f_169369_ = new ArrayList<>();
	/**
	 * Returns a settable flag, not keyboard state.
	 */
	public static boolean m_96638_() { return shiftDown; }
	protected <T> T m_142416_(T widget) { f_169369_.add(widget); return widget; }
	public void m_7856_() { }
}
