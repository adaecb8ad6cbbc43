// Stand-in: PlayerLookup
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.*;

public class PlayerLookup {
	/**
	 * No server-world check; Fabric throws for other worlds.
	 */
	public static Collection<class_3222> tracking(class_1297 entity) { return entity.trackedBy; }
}
