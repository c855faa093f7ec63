// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static String getBukkitVersion() {
		// Fixed here; Bukkit reports the running server's version.
		return "1.13.2-R0.1-SNAPSHOT";
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
