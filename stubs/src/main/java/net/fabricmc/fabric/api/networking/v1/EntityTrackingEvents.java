// Stand-in: EntityTrackingEvents
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class EntityTrackingEvents {
	public static final Event<StartTracking> START_TRACKING = new Event<>(listeners -> (entity, player) -> listeners.forEach(l -> l.onStartTracking(entity, player)));

	public interface StartTracking {
		void onStartTracking(class_1297 entity, class_3222 player);
	}
}
