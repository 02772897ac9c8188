// Stand-in for net.minecraft.block.DispenserBlock: the dispense behaviour of each item.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;

public class DispenserBlock {
    /**
     * Unlike the game's registry, this map has no default behaviour for unlisted items.
     */
    public static final Map<Item, IDispenseItemBehavior> BEHAVIORS = new HashMap<>();

    public static void func_199774_a(IItemProvider item, IDispenseItemBehavior behavior) { BEHAVIORS.put(item.asItem(), behavior); }
}
