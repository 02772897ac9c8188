// Stand-in for net.minecraft.entity.item.ItemEntity: a stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    public int pickupDelay;

    /**
     * Sets no random motion, unlike Minecraft's constructor.
     */
    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(null, world);
        setPosition(x, y, z);
        this.stack = stack;
    }
    public ItemStack getItem() { return stack; }
    public void func_174867_a(int delay) { pickupDelay = delay; }
}
