/*
 * Checks the tooltip lines of the paste items and hint items, rendered as plain strings. The lines
 * are built by calling each item's tooltip method on a fresh stack, optionally carrying a "CopyOf"
 * compound. Some lines only change while a key recorded in InputMappings.HELD_KEYS is held, so
 * that map is emptied before each test.
 */
package com.fenmerex.copycat.common.item;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.common.Registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.ByteNBT;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class TooltipTest {
	@BeforeEach
	public void load() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.CLIENT);
		// Clears any key left held by an earlier test, so each test starts without Shift.
		InputMappings.HELD_KEYS.clear();
	}

	/**
	 * A null copyOf gives a stack with no "CopyOf" entry. The world and flag arguments of the
	 * tooltip call are passed as null.
	 */
	private static List<String> tooltip(Item item, CompoundNBT copyOf) {
		ItemStack stack = new ItemStack(item);
		if (copyOf != null) stack.func_196082_o().func_218657_a("CopyOf", copyOf);
		List<ITextComponent> lines = new ArrayList<>();
		item.func_77624_a(stack, null, lines, null);
		return lines.stream().map(ITextComponent::getString).collect(Collectors.toList());
	}

	private static void holdLeftShift() {
		// Records key 340 as held under the handle the client reports, which is how the tests
		// simulate holding left Shift.
		InputMappings.HELD_KEYS.put(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), Collections.singleton(340));
	}

	@Test
	public void pasteNamesItsCopy() {
		CompoundNBT unknown = new CompoundNBT();
		// A name with no registered block behind it is expected to show as "Unknown", not as the
		// raw name.
		unknown.func_74778_a("Name", "minecraft:nothing");

		assertEquals(Arrays.asList("\u00a77Block: None"), tooltip(Registry.COPYCAT_PASTE_T1, null));
		assertEquals(Arrays.asList("\u00a77Block: Unknown"), tooltip(Registry.COPYCAT_PASTE_T1, unknown));
		// Only the first line is compared, because the copied goo state may add lines after it.
		assertEquals(Arrays.asList("\u00a77Block: Copygoo"), tooltip(Registry.COPYCAT_PASTE_T1, NBTUtil.func_190009_a(Registry.COPYGOO_BLOCK_SOLID.func_176223_P().func_206870_a(com.fenmerex.copycat.common.block.AbstractCopygooBlock.WATERLOGGED, false))).subList(0, 1));
		assertEquals(Arrays.asList("\u00a77Block: block.minecraft.stone"), tooltip(Registry.COPYCAT_PASTE_T2, NBTUtil.func_190009_a(STONE.func_176223_P())));
	}

	@Test
	public void pasteShowsTheCopysPropertiesWhileLeftShiftIsHeld() {
		CompoundNBT copyOf = NBTUtil.func_190009_a(LAMP.func_176223_P().func_206870_a(LIT, true));
		// An extra "powered" entry is put into the stored Properties. Shift shows it on a
		// continuation line as raw tag text (true), while the state's own lit property appears
		// quoted.
		copyOf.func_74775_l("Properties").func_218657_a("powered", new ByteNBT((byte) 1));

		assertEquals(Arrays.asList("\u00a77Block: block.minecraft.redstone_lamp", "\u00a77Meta: Press [Shift] to see the block's properties"), tooltip(Registry.COPYCAT_PASTE_T3, copyOf));
		holdLeftShift();
		assertEquals(Arrays.asList("\u00a77Block: block.minecraft.redstone_lamp", "\u00a77Meta: \u00a7elit = \"true\"", "\u00a77     - \u00a7epowered = true"), tooltip(Registry.COPYCAT_PASTE_T3, copyOf));
	}

	@Test
	public void hintItemsShowTheirHintWhileShiftIsHeld() {
		assertEquals(Arrays.asList("Press [Shift] for more information"), tooltip(Registry.COPYCAT_PASTE, null));
		holdLeftShift();
		// With Shift held, the hint replaces the "Press [Shift]" line rather than adding to it.
		assertEquals(Arrays.asList("Feed a item.minecraft.slime_ball to your tamed entity.minecraft.cat"), tooltip(Registry.COPYCAT_PASTE, null));
		assertEquals(Arrays.asList("Feed Copycat Paste to a trusting entity.minecraft.ocelot"), tooltip(Registry.OCELOT_PASTE, null));
	}
}
