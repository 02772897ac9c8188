// Stand-in for net.minecraft.item.Item: stack size, uses and the hooks the host calls on an item.
package net.minecraft.item;

import java.util.List;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }
    @Override public Item asItem() { return this; }
    public int getMaxStackSize() { return properties.maxStackSize; }
    public int getMaxDamage() { return properties.maxDamage; }
    public String func_77658_a() { return "item." + getRegistryName().getNamespace() + "." + getRegistryName().getPath().replace('/', '.'); }
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand)); }
    /**
     * Uses the stack's damageability, so an Unbreakable stack is not enchantable here, where
     * Minecraft checks only the item's maximum damage.
     */
    public boolean func_77616_k(ItemStack stack) { return getMaxStackSize() == 1 && stack.func_77984_f(); }
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {}
    public EquipmentSlotType getEquipmentSlot(ItemStack stack) { return null; }
    @Override public String toString() { return String.valueOf(getRegistryName()); }

    /**
     * Minecraft's Item copies rarity and group from these properties, but this stub's Item never
     * reads them.
     */
    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Rarity rarity = Rarity.COMMON;
        private ItemGroup group;

        public Properties func_200917_a(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties func_200918_c(int maxDamage) { this.maxDamage = maxDamage; maxStackSize = 1; return this; }
        public Properties func_208103_a(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties func_200916_a(ItemGroup group) { this.group = group; return this; }
    }
}
