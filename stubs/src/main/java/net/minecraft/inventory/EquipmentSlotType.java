// Stand-in for net.minecraft.inventory.EquipmentSlotType: hand or armour slot and its index.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(true, 0), OFFHAND(true, 1), FEET(false, 0), LEGS(false, 1), CHEST(false, 2), HEAD(false, 3);

    public final boolean hand;
    public final int index;

    EquipmentSlotType(boolean hand, int index) { this.hand = hand; this.index = index; }
}
