/*
 * Builds a menu from the inventory config and opens it for one player, all in the constructor. The
 * size and &-coded title make the inventory. Each key under items then becomes an item with its
 * material, name and lore, placed at its slot.
 */
package com.velroria.utils.Inventory;

import com.velroria.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class commandsGUI {

	public commandsGUI(Player player) {
		FileConfiguration config = Utilities.plugin.getinventoryConfig();
		Inventory gui = Bukkit.createInventory(null, config.getInt("size"), ChatColor.translateAlternateColorCodes('&', config.getString("title")));
		ConfigurationSection items = config.getConfigurationSection("items");
		for (String key : items.getKeys(false)) {
			// valueOf throws IllegalArgumentException for a name not in Material, so one bad entry
			// stops the menu from opening.
			ItemStack item = new ItemStack(Material.valueOf(items.getString(key + ".material")));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', items.getString(key + ".name")));
			List<String> lore = new ArrayList<>();
			for (String line : items.getStringList(key + ".lore")) {
				lore.add(ChatColor.translateAlternateColorCodes('&', line));
			}
			meta.setLore(lore);
			item.setItemMeta(meta);
			// A later key with the same slot replaces the earlier item.
			gui.setItem(items.getInt(key + ".slot"), item);
		}
		player.openInventory(gui);
	}
}
