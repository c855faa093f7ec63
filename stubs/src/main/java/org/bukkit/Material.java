// Stand-in for the Bukkit server API.
package org.bukkit;

/**
 * Only eleven constants exist here, so Bukkit names such as STONE make valueOf throw.
 */
public enum Material {
	APPLE, BOOK, COAL, COMPASS, DIAMOND, EMERALD, FEATHER, NAME_TAG, NOTE_BLOCK, PAPER, REDSTONE
}
