// Bukkit API stand-in.
package org.bukkit.inventory;

public class CraftingInventory {
	private final Recipe recipe;
	private ItemStack result;

	public CraftingInventory(Recipe recipe) { this.recipe = recipe; result = recipe.getResult(); }

	public Recipe getRecipe() { return recipe; }
	public ItemStack getResult() { return result; }
	public void setResult(ItemStack result) { this.result = result; }
}
