package me.seltatec.Dependencies;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

public class IRecipeUtils {
	//Gets the items a shaped recipe uses, one a slot, null for an empty slot
	public static ItemStack[] recipeToDrops(Recipe recipe) {
		// Any recipe that is not shaped throws ClassCastException. Shape [iri, rer, iri] gives
		// nine entries, row by row.
		ShapedRecipe shaped = (ShapedRecipe) recipe;
		List<ItemStack> drops = new ArrayList<>();
		for (String row : shaped.getShape())
			for (char c : row.toCharArray())
				drops.add(shaped.getIngredientMap().get(c));
		return drops.toArray(new ItemStack[0]);
	}
}
