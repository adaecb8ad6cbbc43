// Stand-in: EntityNavigation
package net.minecraft;

public class class_1408 {
	/**
	 * Does nothing here, where the game stops the current path.
	 */
	public void method_6340() {}
}
