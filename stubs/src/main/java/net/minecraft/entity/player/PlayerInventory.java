// Stand-in for net.minecraft.entity.player.PlayerInventory: the armour list, head at index 3.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
    public final NonNullList<ItemStack> field_70460_b;

    PlayerInventory(NonNullList<ItemStack> armor) { field_70460_b = armor; }
}
