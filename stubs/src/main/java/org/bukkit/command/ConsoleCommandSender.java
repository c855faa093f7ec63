// Stand-in for the Bukkit server API.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
