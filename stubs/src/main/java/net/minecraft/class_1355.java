// Stand-in: GoalSelector
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1355 {
	/**
	 * Starts with one goal, where the game's selector starts empty.
	 */
	public final List<class_1352> goals = new ArrayList<>(List.of(new class_1352()));

	public void method_35113(Predicate<class_1352> predicate) { goals.removeIf(predicate); }
}
