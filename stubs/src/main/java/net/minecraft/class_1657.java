// Stand-in: PlayerEntity
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	public final List<String> messages = new ArrayList<>();
	/**
	 * Plain flags here; the game reads game mode.
	 */
	public boolean creative, spectator;

	public class_1657(class_1937 world) { super(world, 20); }

	public void method_7353(class_2561 message, boolean actionBar) { messages.add(message.toString()); }
	public boolean method_7337() { return creative; }
	public boolean method_7325() { return spectator; }
}
