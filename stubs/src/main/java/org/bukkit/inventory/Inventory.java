// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		// Any size is accepted; Bukkit requires a multiple of nine.
		this.items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("[" + title + "]");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("\n ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
