// Stand-in for net.minecraftforge.common.crafting.IShapedRecipe.
package net.minecraftforge.common.crafting;

import net.minecraft.item.crafting.IRecipe;

public interface IShapedRecipe<T> extends IRecipe<T> {
    int getRecipeWidth();
    int getRecipeHeight();
}
