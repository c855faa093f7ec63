// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String name) {
		// Every permission here just follows the op flag.
		return op;
	}

	public void openInventory(Inventory inventory) {
		sendMessage(inventory.toString());
	}
}
