/*
 * Tests the serializer and matching of the advanced shaped recipe. A recipe is read from JSON
 * text, the fixed RULE or a shipped file, and matched against crafting grids built by Host's
 * grid(width, slots...). Ingredients must agree in item, exact count and tag, and the pattern may
 * be shifted in the grid or mirrored. Malformed JSON must throw JsonSyntaxException, and the
 * recipe must survive a round trip through a packet.
 */
package com.fenmerex.copycat.common.item.crafting;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.common.Registry;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class AdvancedShapedRecipeTest {
	private static final ResourceLocation ID = new ResourceLocation("copycat:rule");
	/**
	 * One row of two cells: A needs exactly two copycat_paste, and B a slime ball whose tag has
	 * Color "green". The result id copycat:cat_paste is asserted to come out as
	 * Registry.COPYCAT_PASTE_T1.
	 */
	private static final String RULE = "{'pattern':['AB'],'key':{'A':{'item':'copycat:copycat_paste','count':2},'B':{'item':'minecraft:slime_ball','nbt':{'Color':'green'}}},'result':{'item':'copycat:cat_paste'}}";
	private AdvancedShapedRecipe rule;

	@BeforeEach
	public void load() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.DEDICATED_SERVER);
		rule = Registry.ADV_SHAPED_RECIPE_SERIALIZER.func_199425_a_(ID, json(RULE));
	}

	/**
	 * Builds the item for the pattern's A cell with the given count; only count 2 matches RULE.
	 */
	private static ItemStack a(int count) {
		return new ItemStack(Registry.COPYCAT_PASTE, count);
	}

	/**
	 * Builds the item for the pattern's B cell with the given Color, where only "green" matches
	 * RULE.
	 */
	private static ItemStack b(String color) {
		ItemStack stack = new ItemStack(Items.field_151123_aH);
		stack.func_196082_o().func_74778_a("Color", color);
		return stack;
	}

	@Test
	public void theShippedRecipeMatchesItsPatternAndGivesACopy() throws Exception {
		AdvancedShapedRecipe shipped = Registry.ADV_SHAPED_RECIPE_SERIALIZER.func_199425_a_(ID, shipped("cat_paste.json"));
		// The 3-wide grid holds the four pastes in slots 4, 5, 7 and 8, a 2x2 block in the lower
		// right.
		CraftingInventory grid = grid(3, null, null, null, null, a(1), a(1), null, a(1), a(1));

		assertTrue(shipped.func_77569_a(grid, null));
		ItemStack result = shipped.func_77572_b(grid);
		assertSame(Registry.COPYCAT_PASTE_T1, result.func_77973_b());
		// Changing the assembled stack's count leaves the recipe's own result at 1, so assembly
		// hands out a separate stack.
		result.func_190920_e(5);
		assertEquals(1, shipped.func_77571_b().getCount());
	}

	@Test
	public void exactStacksMatchAsWrittenOrMirroredAndNothingElse() {
		assertTrue(rule.func_77569_a(grid(3, null, null, null, null, a(2), b("green"), null, null, null), null), "written, offset");
		assertTrue(rule.func_77569_a(grid(3, b("green"), a(2), null, null, null, null, null, null, null), null), "mirrored");
		// Any item outside the matched pattern cells makes the grid fail.
		assertFalse(rule.func_77569_a(grid(3, a(2), b("green"), a(1), null, null, null, null, null, null), null), "a stray item");
		assertFalse(rule.func_77569_a(grid(3, a(1), b("green"), null, null, null, null, null, null, null), null), "a wrong count");
		assertFalse(rule.func_77569_a(grid(3, a(2), b("red"), null, null, null, null, null, null, null), null), "a wrong tag");
		// A 1-wide grid can't hold the 2-wide pattern.
		assertFalse(rule.func_77569_a(grid(1, a(2)), null), "too small");
	}

	@Test
	public void refusedJson() {
		// The refused cases are: an empty pattern, a key longer than one character, a space used
		// as a key, a key value given as a string instead of an object, and a pattern symbol with
		// no key.
		String[] refused = {
			"{'pattern':[],'key':{},'result':{'item':'copycat:cat_paste'}}",
			"{'pattern':['AB'],'key':{'AB':{'item':'copycat:copycat_paste'}},'result':{'item':'copycat:cat_paste'}}",
			"{'pattern':['A '],'key':{'A':{'item':'copycat:copycat_paste'},' ':{'item':'copycat:copycat_paste'}},'result':{'item':'copycat:cat_paste'}}",
			"{'pattern':['A'],'key':{'A':'copycat:copycat_paste'},'result':{'item':'copycat:cat_paste'}}",
			"{'pattern':['AC'],'key':{'A':{'item':'copycat:copycat_paste'}},'result':{'item':'copycat:cat_paste'}}"};
		for (String json : refused)
			assertThrows(JsonSyntaxException.class, () -> Registry.ADV_SHAPED_RECIPE_SERIALIZER.func_199425_a_(ID, json(json)), json);
	}

	@Test
	public void writtenToAPacketAndReadBackItIsTheSameRecipe() {
		// Width, height, matching and result are compared after the round trip, so none of them
		// may be lost in the packet form.
		AdvancedShapedRecipe received = viaPacket(Registry.ADV_SHAPED_RECIPE_SERIALIZER, rule);

		assertEquals(rule.getRecipeWidth(), received.getRecipeWidth());
		assertEquals(rule.getRecipeHeight(), received.getRecipeHeight());
		assertTrue(received.func_77569_a(grid(3, null, null, null, null, a(2), b("green"), null, null, null), null));
		assertFalse(received.func_77569_a(grid(3, a(2), b("red"), null, null, null, null, null, null, null), null));
		// A 2-wide grid fits the pattern exactly with no offset.
		assertSame(Registry.COPYCAT_PASTE_T1, received.func_77572_b(grid(2, a(2), b("green"))).func_77973_b());
	}
}
