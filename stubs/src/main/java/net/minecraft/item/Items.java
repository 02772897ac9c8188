// Stand-in for net.minecraft.item.Items: the host items the mod names.
package net.minecraft.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties()).setRegistryName("minecraft", "air");
    public static final Item field_151123_aH = new Item(new Item.Properties()).setRegistryName("minecraft", "slime_ball");
}
