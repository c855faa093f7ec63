/*
 * Tells joining players about plugin updates. Each join builds a fresh UpdateChecker and stores it
 * in the shared field. Players with the update permission get a banner with current and latest
 * versions, but only when the checker is enabled in config, connected, and reports an update. A
 * separate up-to-date notice can then go to the same player.
 */
package com.velroria.utils.UpdateChecker;

import com.velroria.utils.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerUpdateChecker  implements Listener {

    private final Utilities core;

    private static final int ID = 61662;
    private static final String UPDATE_MSG = "&3&m&l---------------------------------------------\n"
            + "&3&lEndless&b&lUtilities\n"
            + "&c&l(!) &c&oA new update is available at:\n"
            + "&e&ohttps://www.spigotmc.org/resources/61662/updates\n ";

    /**
     * Replaced on every join, so it holds the checker built for the most recent player.
     */
    public UpdateChecker checker;

    public PlayerUpdateChecker(Utilities core) {
        this.core = core;
    }

    /**
     * The prefix is read from the config of the instance passed in, with & colour codes translated
     * on each call.
     */
    public String getPrefix() {
        return ChatColor.translateAlternateColorCodes('&', core.getConfig().getString("prefix"));
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        final Player player = e.getPlayer();
        if (player.hasPermission("endlessutilities.update") && Utilities.plugin.getConfig().getBoolean("Update.checker-enabled")) {
            checker = new UpdateChecker(Utilities.plugin);
            if ((checker.isConnected()) && (checker.hasUpdate())) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', UPDATE_MSG));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aCurrent Version:&r &7-&r &a&n" + Utilities.plugin.getDescription().getVersion()));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cLatest Version:&r &7-&r &c&n" + checker.getLatestVersion()));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&m&l---------------------------------------------"));
                
            }
        } else {
            checker = new UpdateChecker(Utilities.plugin);

        }
        // This is checked for every joining player, whatever their permission or the
        // checker-enabled setting; the non-short-circuit & evaluates all three conditions.
        if ((checker.isConnected()) & !(checker.hasUpdate()) & Utilities.plugin.getConfig().getBoolean("Update.no-update-msg")) {
        	player.sendMessage(getPrefix() + " " +ChatColor.translateAlternateColorCodes('&', "&aThe plugin is currently up to date!"));
        }
        

    }

}
