// Stand-in: SoundManager
package net.minecraft;

import java.util.*;

public class class_1144 {
	private final List<class_1145> listeners = new ArrayList<>();

	/**
	 * Plays no audio; only notifies listeners.
	 */
	public void method_4873(class_1113 sound) { listeners.forEach(l -> l.method_4884(sound, new class_1146(), 16)); }
	public void method_4878(class_1145 listener) { listeners.add(listener); }
}
