// Stand-in for net.minecraft.dispenser.IDispenseItemBehavior: what a dispenser does with a stack towards a position.
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IDispenseItemBehavior { ItemStack dispense(World world, BlockPos target, ItemStack stack); }
