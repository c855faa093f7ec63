/*
 * Handles the "command" command: a console sender or a sender without the endless.command
 * permission gets an error line, and a permitted player gets a new commandsGUI built for them,
 * whatever arguments follow.
 */
package com.velroria.utils.Commands;

import com.velroria.utils.Inventory.commandsGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GUICommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	      if (!(sender instanceof Player)) {
	          sender.sendMessage("[ERROR] Only players can use this command!");
	          return false;
	      }
	      if(!sender.hasPermission("endless.command")){
	          sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "(!)" + ChatColor.RED + "You do not have permission to use this command!");
	          return false;
	      }
	      // getName is the registered command name, not the typed label, so any alias declared for
	      // it also reaches this branch.
	      if (cmd.getName().equalsIgnoreCase("command")) {
	      Player player = (Player)sender;
	          if (args.length == 0) {

	              new commandsGUI(player);
	          } else {
	              new commandsGUI(player);
	          }
	      }
		return false;
	}

}
