// Stand-in for net.minecraft.inventory.CraftingInventory: a crafting grid of width times height slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class CraftingInventory {
    private final int width;
    private final int height;
    private final NonNullList<ItemStack> slots;

    public CraftingInventory(int width, int height) { this.width = width; this.height = height; slots = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a); }
    public int func_70302_i_() { return slots.size(); }
    /**
     * An index past the grid throws here, where Minecraft returns the empty stack.
     */
    public ItemStack func_70301_a(int slot) { return slots.get(slot); }
    public void setInventorySlotContents(int slot, ItemStack stack) { slots.set(slot, stack); }
    public int func_174922_i() { return width; }
    public int func_174923_h() { return height; }
}
