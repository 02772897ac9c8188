// Stand-in for net.minecraft.item.ItemStack: an item with a count and a tag that holds its damage.
package net.minecraft.item;

import java.util.Random;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }
    public ItemStack(IItemProvider item, int count) { this.item = item.asItem(); this.count = count; }
    public Item func_77973_b() { return func_190926_b() ? Items.AIR : item; }
    public boolean func_190926_b() { return item == Items.AIR || count <= 0; }
    public int getCount() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190918_g(int amount) { count -= amount; }
    public CompoundNBT func_77978_p() { return tag; }
    public CompoundNBT func_196082_o() { if (tag == null) tag = new CompoundNBT(); return tag; }
    public void func_77982_d(CompoundNBT tag) { this.tag = tag; }
    public boolean func_77984_f() { return item.getMaxDamage() > 0 && (tag == null || !tag.func_74767_n("Unbreakable")); }
    public int func_77952_i() { return tag == null ? 0 : tag.getInt("Damage"); }
    public void func_196085_b(int damage) { func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }
    public int func_77958_k() { return item.getMaxDamage(); }
    /**
     * Ignores random and player, so there is no Unbreaking roll or advancement trigger as in
     * Minecraft.
     */
    public boolean func_96631_a(int amount, Random random, ServerPlayerEntity player) {
        if (!func_77984_f()) return false;
        func_196085_b(func_77952_i() + amount);
        return func_77952_i() >= func_77958_k();
    }
    /**
     * An empty stack gives a fresh copy here, where Minecraft returns the shared empty stack.
     */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", func_77973_b().getRegistryName().toString());
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) nbt.func_218657_a("tag", tag.copy());
        return nbt;
    }
    @Override public String toString() { return count + " " + func_77973_b() + (tag == null ? "" : tag.toString()); }
}
