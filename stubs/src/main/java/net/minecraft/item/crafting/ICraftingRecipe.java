// Stand-in for net.minecraft.item.crafting.ICraftingRecipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.CraftingInventory;

/**
 * No recipe type here, unlike Minecraft's crafting recipes.
 */
public interface ICraftingRecipe extends IRecipe<CraftingInventory> {}
