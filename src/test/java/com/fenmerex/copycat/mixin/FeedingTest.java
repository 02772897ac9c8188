/*
 * Tests the feeding mixins by instantiating them directly and calling their injected mobInteract
 * with a hand-made cancellable callback. A cancelled callback means the mixin handled the
 * interaction. A tamed cat fed a slime ball by its owner uses one ball, plays a sound and queues a
 * task. A later tick, after about 1.5 seconds of wall-clock time, drops a copycat paste item
 * entity. The ocelot test checks that nothing is handled or spawned.
 */
package com.fenmerex.copycat.mixin;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.common.Registry;

import java.util.Arrays;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class FeedingTest {
	private static CallbackInfoReturnable<ActionResultType> interact(Object mixin, ServerPlayerEntity player) {
		// The callback is made cancellable, so the mixin can cancel it and set a return value; the
		// tests read both.
		CallbackInfoReturnable<ActionResultType> callback = new CallbackInfoReturnable<>("mobInteract", true);
		if (mixin instanceof CatEntityMixin) ((CatEntityMixin) mixin).mobInteract(player, Hand.MAIN_HAND, callback);
		else ((OcelotEntityMixin) mixin).mobInteract(player, Hand.MAIN_HAND, callback);
		return callback;
	}

	@Test
	public void theOwnersSlimeBallMakesATamedCatSpitCopycatPaste() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.DEDICATED_SERVER);
		World world = new World(false);
		ServerPlayerEntity owner = player(world, Items.field_151123_aH);
		// Two balls, so a consumed feed leaves a visible count of 1.
		owner.func_184586_b(Hand.MAIN_HAND).func_190920_e(2);
		CatEntityMixin cat = new CatEntityMixin(EntityType.field_220360_g, world) {};
		cat.setPosition(4, 64, 4);

		assertFalse(interact(cat, owner).isCancelled(), "not tamed");
		cat.setOwner(owner);
		assertFalse(interact(cat, player(world, Items.field_151123_aH)).isCancelled(), "not the owner");
		CallbackInfoReturnable<ActionResultType> fed = interact(cat, owner);
		assertEquals(ActionResultType.SUCCESS, fed.getReturnValue());
		assertEquals(1, owner.func_184586_b(Hand.MAIN_HAND).getCount());
		assertEquals(Arrays.asList(SoundEvents.field_219607_aG, new net.minecraft.util.math.BlockPos(4, 64, 4), 1.0F, 1.0F), world.sounds.get(0));
		// While the queued task waits, another feed is not handled and uses no ball.
		assertFalse(interact(cat, owner).isCancelled(), "a task waits");
		assertEquals(1, owner.func_184586_b(Hand.MAIN_HAND).getCount());

		cat.tick(new CallbackInfo("tick", false));
		assertTrue(world.entities.isEmpty(), "before 1.5 s");
		// The wait is real time and must exceed the 1.5 s the task waits, so 1.6 s is slept before
		// the second tick.
		Thread.sleep(1600);
		cat.tick(new CallbackInfo("tick", false));
		ItemEntity paste = (ItemEntity) world.entities.get(0);
		assertSame(Registry.COPYCAT_PASTE, paste.getItem().func_77973_b());
		Vector3d at = paste.func_213303_ch();
		// The paste spawns within one block of the cat horizontally and 0.4 above its y of 64, to
		// within 0.01.
		assertTrue(Math.abs(at.field_72450_a - 4) < 1 && Math.abs(at.field_72448_b - 64.4) < 0.01 && Math.abs(at.field_72449_c - 4) < 1);
		assertEquals(40, paste.pickupDelay);
		assertEquals(0.2, paste.getMotion().field_72449_c, 1e-6);

		// After the task has run, a creative owner can feed again; the feed succeeds but the count
		// stays 1.
		owner.creative = true;
		assertEquals(ActionResultType.SUCCESS, interact(cat, owner).getReturnValue());
		assertEquals(1, owner.func_184586_b(Hand.MAIN_HAND).getCount(), "creative");
	}

	@Test
	public void withoutTheWeaverAnOcelotIsNotTrustingAndTicksWithNoTask() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.DEDICATED_SERVER);
		World world = new World(false);
		ServerPlayerEntity player = player(world, Registry.COPYCAT_PASTE);
		OcelotEntityMixin ocelot = new OcelotEntityMixin(EntityType.field_200781_U, world) {};

		assertFalse(interact(ocelot, player).isCancelled());
		// The held paste is not used up when the interaction is not handled.
		assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).getCount());
		ocelot.func_70071_h_();
		// One tick only advances the ocelot's own counter and spawns nothing.
		assertEquals(1, ocelot.ticksExisted);
		assertTrue(world.entities.isEmpty());
	}
}
