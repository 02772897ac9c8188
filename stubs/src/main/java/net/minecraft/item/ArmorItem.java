// Stand-in for net.minecraft.item.ArmorItem's dispense behaviour: puts one item into the slot of a living entity at the target.
package net.minecraft.item;

import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem {
    /**
     * When no entity takes it, the stack comes back unchanged, where Minecraft falls back to
     * dropping the item.
     */
    public static final IDispenseItemBehavior field_96605_cw = (world, target, stack) -> {
        EquipmentSlotType slot = MobEntity.func_184640_d(stack);
        for (Entity entity : world.entities) {
            if (!(entity instanceof LivingEntity) || !target.equals(entity.blockPos())) continue;
            if (!((LivingEntity) entity).func_184582_a(slot).func_190926_b()) continue;
            ItemStack worn = stack.func_77946_l();
            worn.func_190920_e(1);
            ((LivingEntity) entity).func_184201_a(slot, worn);
            stack.func_190918_g(1);
            break;
        }
        return stack;
    };
}
