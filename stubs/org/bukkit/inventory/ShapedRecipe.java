// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, ItemStack> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) { this.result = result.clone(); }

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}
	/**
	 * Accepts any key; Bukkit rejects keys missing from the shape.
	 */
	public ShapedRecipe setIngredient(char key, Material type) {
		ingredients.put(key, new ItemStack(type));
		return this;
	}
	public String[] getShape() { return rows; }
	public Map<Character, ItemStack> getIngredientMap() { return new HashMap<>(ingredients); }
	public ItemStack getResult() { return result.clone(); }
}
