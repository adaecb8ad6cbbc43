// Stand-in: ItemStack
package net.minecraft;

import java.util.*;

public class class_1799 {
	private final class_1792 item;
	private final int count;
	public int damage;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) { this(item, 1); }

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() { return item; }
	/**
	 * Adds all of it; Minecraft also applies Unbreaking and breaks items.
	 */
	public void method_7970(int amount, class_1309 user, class_1304 slot) { damage += amount; }
	public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }

	public String toString() { return count + " " + components.getOrDefault(class_9334.field_50239, item); }
}
