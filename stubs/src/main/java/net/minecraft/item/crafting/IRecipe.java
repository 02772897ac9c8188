// Stand-in for net.minecraft.item.crafting.IRecipe.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * The game's interface also requires each recipe to give its recipe type; this one does not.
 */
public interface IRecipe<C> {
    boolean func_77569_a(C inventory, World world);
    ItemStack func_77572_b(C inventory);
    boolean func_194133_a(int width, int height);
    ItemStack func_77571_b();
    ResourceLocation func_199560_c();
    IRecipeSerializer<?> func_199559_b();
    default NonNullList<Ingredient> func_192400_c() { return NonNullList.func_193580_a(Ingredient.field_193370_a); }
    default String func_193358_e() { return ""; }
}
