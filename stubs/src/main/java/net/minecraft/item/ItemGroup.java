// Stand-in for net.minecraft.item.ItemGroup.
package net.minecraft.item;

/**
 * An empty object here; the game's creative tabs carry an index, label and icon.
 */
public class ItemGroup {
    public static final ItemGroup field_78026_f = new ItemGroup();
}
