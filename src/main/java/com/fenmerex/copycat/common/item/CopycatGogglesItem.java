/*
 * Head-slot wearable item with a stack size of one. Right-clicking moves it from the hand into the
 * equipment slot when that slot is empty, and a dispenser equips it the same way it equips armour.
 */
package com.fenmerex.copycat.common.item;

import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class CopycatGogglesItem extends Item {
	
	public CopycatGogglesItem() {
		// Uncommon rarity, a stack size of 1, and placed in one creative item group.
		super(new Item.Properties().func_208103_a(Rarity.UNCOMMON).func_200917_a(1).func_200916_a(ItemGroup.field_78026_f));
		this.setRegistryName("copycat", "copycat_vision_goggles");
		
		// Reuses the armour dispense behaviour, so a dispenser puts the goggles on an entity in
		// front of it.
		DispenserBlock.func_199774_a(this, ArmorItem.field_96605_cw);
	}
	
	@Override
	public EquipmentSlotType getEquipmentSlot(ItemStack stack) {
		return EquipmentSlotType.HEAD;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// Forge asks the stack for its slot here, and the getEquipmentSlot override above answers
		// HEAD.
		EquipmentSlotType slot = MobEntity.func_184640_d(stack);
		ItemStack slotStack = player.func_184582_a(slot);
		
		// Only an empty slot is filled; if something is already worn the click fails, and nothing
		// is swapped.
		if (slotStack.func_190926_b()) {
			player.func_184201_a(slot, stack.func_77946_l());
			// A copy is worn, then the held stack is set to count 0, which empties the hand.
			stack.func_190920_e(0);
			
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, stack);
		}
		
		return new ActionResult<ItemStack>(ActionResultType.FAIL, stack);
	}
}
