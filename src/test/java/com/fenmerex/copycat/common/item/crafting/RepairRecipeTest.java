/*
 * Tests the repair recipe read from the shipped cat_paste_repair.json. A crafting grid holding one
 * damaged tier-1 paste plus copycat paste materials matches, and assembling returns a copy whose
 * damage is reduced by the materials' repair values. Serializer checks must reject bad definitions
 * with JsonParseException, and a packet round trip must keep matching, assembly and id.
 */
package com.fenmerex.copycat.common.item.crafting;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.common.Registry;
import com.google.gson.JsonParseException;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class RepairRecipeTest {
	private static final ResourceLocation ID = new ResourceLocation("copycat:cat_paste_repair");
	private RepairRecipe recipe;

	@BeforeEach
	public void load() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.DEDICATED_SERVER);
		recipe = Registry.REPAIR_RECIPE_SERIALIZER.func_199425_a_(ID, shipped("cat_paste_repair.json"));
	}

	private static ItemStack damaged(int damage) {
		ItemStack stack = new ItemStack(Registry.COPYCAT_PASTE_T1);
		// The damage is set directly, so each test controls how much a repair has to remove.
		stack.func_196085_b(damage);
		return stack;
	}

	private static ItemStack paste() {
		return new ItemStack(Registry.COPYCAT_PASTE);
	}

	@Test
	public void aDamagedPasteWithCopycatPasteComesOutRepairedByTheRecipesValue() {
		CraftingInventory grid = grid(3, damaged(8), null, paste(), null, null, null, null, null, null);

		assertTrue(recipe.func_77569_a(grid, null));
		ItemStack repaired = recipe.func_77572_b(grid);
		// One paste takes 4 off the damage, from 8 to 4, the same drop as 10 to 6 after the packet
		// round trip.
		assertEquals(4, repaired.func_77952_i());
		// The input slot still shows damage 8, so assembling does not touch the grid.
		assertEquals(8, grid.func_70301_a(0).func_77952_i());
	}

	@Test
	public void theGridMustHoldOneDamagedRepairableWithMaterialsAndNothingElse() {
		assertFalse(recipe.func_77569_a(grid(2, paste(), paste()), null), "no repairable");
		assertFalse(recipe.func_77569_a(grid(3, damaged(8), damaged(2), paste()), null), "two repairables");
		// An undamaged paste has nothing to repair and does not match.
		assertFalse(recipe.func_77569_a(grid(2, damaged(0), paste()), null), "undamaged");
		assertFalse(recipe.func_77569_a(grid(3, damaged(8), paste(), new ItemStack(Items.field_151123_aH)), null), "a stray item");
		assertFalse(recipe.func_77569_a(grid(1, damaged(8)), null), "no material");
		CraftingInventory many = grid(3, damaged(8), paste(), paste(), paste(), paste(), paste());
		assertTrue(recipe.func_77569_a(many, null));
		// Five pastes would take off 20 from a damage of 8, and the result stops at 0.
		assertEquals(0, recipe.func_77572_b(many).func_77952_i(), "the values summed past 1.0");
	}

	@Test
	public void refusedJson() {
		// The materials array is left open so each case can append further entries and close it
		// with "]}".
		String material = "'materials':[{'material':{'item':'copycat:copycat_paste'},'repair_value':0.25}";
		// copycat_paste as the repairable is refused as not damageable.
		assertThrows(JsonParseException.class, () -> Registry.REPAIR_RECIPE_SERIALIZER.func_199425_a_(ID, json("{'repairable':{'item':'copycat:copycat_paste'}," + material + "]}")), "not damageable");
		assertThrows(JsonParseException.class, () -> Registry.REPAIR_RECIPE_SERIALIZER.func_199425_a_(ID, json("{'repairable':{'item':'copycat:cat_paste'},'materials':[{'material':{'item':'copycat:cat_paste'},'repair_value':0.25}]}")), "the repairable as material");
		assertThrows(JsonParseException.class, () -> Registry.REPAIR_RECIPE_SERIALIZER.func_199425_a_(ID, json("{'repairable':{'item':'copycat:cat_paste'}," + material + ",{'material':{'item':'copycat:copycat_paste'},'repair_value':0.5}]}")), "a repeated material");
	}

	@Test
	public void writtenToAPacketAndReadBackItAssemblesAlike() {
		RepairRecipe received = viaPacket(Registry.REPAIR_RECIPE_SERIALIZER, recipe);
		CraftingInventory grid = grid(2, damaged(10), paste());

		assertTrue(received.func_77569_a(grid, null));
		assertEquals(6, received.func_77572_b(grid).func_77952_i());
		assertEquals(ID, received.func_199560_c());
	}
}
