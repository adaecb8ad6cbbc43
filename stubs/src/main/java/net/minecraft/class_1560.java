// Stand-in: EndermanEntity
package net.minecraft;

public class class_1560 extends class_1308 {
	public class_1560(class_1937 world) { super(world, 40); }
}
