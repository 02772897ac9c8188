// Stand-in for net.minecraft.entity.LivingEntity: body and head yaw, hand and armour slots, child flag, sound volume and pitch.
package net.minecraft.entity;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    public float field_70761_aq;
    public float field_70759_as;
    public Hand swingingHand;
    protected final NonNullList<ItemStack> armor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> hands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private boolean child;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) { super(type, world); }
    public ItemStack func_184582_a(EquipmentSlotType slot) { return (slot.hand ? hands : armor).get(slot.index); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { (slot.hand ? hands : armor).set(slot.index, stack); }
    public ItemStack func_184586_b(Hand hand) { return hands.get(hand.ordinal()); }
    public boolean func_70631_g_() { return child; }
    public void setChild(boolean child) { this.child = child; }
    public float func_70599_aP() { return 1.0F; }
    /**
     * No random spread here, where Minecraft adds a small random offset to the 1.5 or 1.0 base.
     */
    public float func_70647_i() { return child ? 1.5F : 1.0F; }
    /**
     * Only records the hand.
     */
    public void func_184609_a(Hand hand) { swingingHand = hand; }
    public void func_226292_a_(Hand hand, boolean updateSelf) { func_184609_a(hand); }
}
