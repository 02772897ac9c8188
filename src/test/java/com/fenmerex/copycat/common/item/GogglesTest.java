/*
 * Tests the goggles item on the client side: a right click equips it into an empty head slot, and
 * a dispenser can equip it onto a mob. While worn, the static ClientProxy.GOGGLES_TICK counts
 * client ticks and copygoo with a copy emits a blinking particle each time the count reaches a
 * multiple of 90. Removing the goggles resets the counter. Host is reloaded before each test, but
 * the counter is static, so the tick test resets it itself.
 */
package com.fenmerex.copycat.common.item;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.client.ClientProxy;
import com.fenmerex.copycat.client.particle.BlinkingCopycatParticle;
import com.fenmerex.copycat.client.particle.CopycatParticleData;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import net.minecraft.block.DispenserBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class GogglesTest {
	private Minecraft mc;
	private PlayerEntity player;

	@BeforeEach
	public void load() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.CLIENT);
		mc = Minecraft.func_71410_x();
		player = player(mc.world, Registry.COPYCAT_GOGGLES);
	}

	@Test
	public void rightClickWearsTheGogglesIntoAnEmptyHeadSlot() {
		assertEquals(ActionResultType.SUCCESS, Registry.COPYCAT_GOGGLES.func_77659_a(mc.world, player, Hand.MAIN_HAND).getType());
		// The armour list's entry 3 is where the tests expect the head slot, and the main hand is
		// left empty after equipping.
		assertSame(Registry.COPYCAT_GOGGLES, player.field_71071_by.field_70460_b.get(3).func_77973_b());
		assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b());

		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Registry.COPYCAT_GOGGLES));
		// With a helmet already worn the use fails, and the second pair stays in the hand.
		assertEquals(ActionResultType.FAIL, Registry.COPYCAT_GOGGLES.func_77659_a(mc.world, player, Hand.MAIN_HAND).getType());
		assertFalse(player.func_184586_b(Hand.MAIN_HAND).func_190926_b());
	}

	@Test
	public void dispensersEquipThem() {
		MobEntity mob = new MobEntity(null, mc.world);
		// The mob stands inside the block position passed to dispense(), which is where the
		// dispenser behaviour finds it.
		mob.setPosition(1.5, 64, 1.5);
		mc.world.func_217376_c(mob);
		ItemStack stack = new ItemStack(Registry.COPYCAT_GOGGLES);

		DispenserBlock.BEHAVIORS.get(Registry.COPYCAT_GOGGLES).dispense(mc.world, new BlockPos(1, 64, 1), stack);
		assertSame(Registry.COPYCAT_GOGGLES, mob.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
		assertTrue(stack.func_190926_b());
	}

	@Test
	public void wornGogglesCountClientTicksAndMakeGooWithACopyBlinkEvery90() {
		BlockPos pos = new BlockPos(0, 64, 0);
		// This second goo has no copy, so it must stay dark: each blink below adds exactly one
		// particle, from the goo at pos.
		mc.world.func_180501_a(new BlockPos(1, 64, 0), Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), 3);
		mc.world.func_180501_a(pos, Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), 3);
		((CopycatTileEntity) mc.world.func_175625_s(pos)).setCopyState(STONE.func_176223_P());
		mc.field_71439_g = player;
		// The counter is static and keeps its value across tests, so it is zeroed before counting.
		ClientProxy.GOGGLES_TICK = 0;
		mc.runTick();
		assertEquals(0, ClientProxy.GOGGLES_TICK, "not worn");
		assertTrue(mc.field_71452_i.particles.isEmpty());

		player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Registry.COPYCAT_GOGGLES));
		mc.runTick();
		// The particle is made while the count is still 0 and the count then becomes 1. After 89
		// more ticks the count is 90 with no new particle, and the next tick blinks again at 90.
		assertEquals(1, ClientProxy.GOGGLES_TICK);
		assertEquals(1, mc.field_71452_i.particles.size(), "at count 0");
		assertTrue(mc.field_71452_i.particles.get(0) instanceof BlinkingCopycatParticle);
		assertSame(STONE.func_176223_P(), ((CopycatParticleData) mc.world.particles.get(0).get(0)).getState());
		for (int i = 0; i < 89; i++) mc.runTick();
		assertEquals(1, mc.field_71452_i.particles.size(), "not between");
		mc.runTick();
		assertEquals(2, mc.field_71452_i.particles.size(), "at count 90");

		// Swapping the helmet for another item stops the goggles, and the counter goes back to 0.
		player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_151123_aH));
		mc.runTick();
		assertEquals(0, ClientProxy.GOGGLES_TICK);
	}
}
