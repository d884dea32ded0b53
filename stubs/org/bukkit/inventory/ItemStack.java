// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private String name;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return name != null; }
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		return meta;
	}
	public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }
	@Override public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.name = name;
		return copy;
	}
	@Override public boolean equals(Object o) { return o instanceof ItemStack && toString().equals(o.toString()); }
	/**
	 * Prints amount, type and name, unlike Bukkit's ItemStack{TYPE x amount, meta} form.
	 */
	@Override public String toString() { return amount + " " + type + (name == null ? "" : " " + name); }
}
