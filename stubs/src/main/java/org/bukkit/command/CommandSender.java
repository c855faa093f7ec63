// Stand-in for the Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandSender {
	/**
	 * Records every message, unlike Bukkit.
	 */
	public final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public abstract boolean hasPermission(String name);
}
