// Stand-in for net.minecraft.item.crafting.Ingredient: the stacks a recipe slot accepts.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

/**
 * Only stores stacks here; the game's ingredient also tests, reads and writes them.
 */
public class Ingredient {
    public static final Ingredient field_193370_a = new Ingredient(Arrays.asList());
    private final List<ItemStack> stacks;

    private Ingredient(List<ItemStack> stacks) { this.stacks = stacks; }
    public static Ingredient func_193369_a(ItemStack... stacks) { return new Ingredient(Arrays.asList(stacks)); }
    public static Ingredient func_199804_a(IItemProvider... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).collect(Collectors.toList())); }
}
