// Stand-in: ModInitializer (Fabric Loader)
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
