// Stand-in for net.minecraft.entity.MobEntity: the slot a stack goes to, through the item's getEquipmentSlot.
package net.minecraft.entity;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public MobEntity(EntityType<? extends MobEntity> type, World world) { super(type, world); }
    public static EquipmentSlotType func_184640_d(ItemStack stack) {
        EquipmentSlotType slot = stack.func_77973_b().getEquipmentSlot(stack);
        return slot != null ? slot : EquipmentSlotType.MAINHAND;
    }
}
