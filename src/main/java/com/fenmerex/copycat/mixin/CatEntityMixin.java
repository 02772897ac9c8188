/*
 * Lets a tamed cat be fed an item by its owner and, after a delay, produce copycat paste. The
 * interaction hook plays a sound, splits its effects by side and stores one pending task per cat.
 * The tick hook runs that task once its time has passed, then clears it. While a task is pending,
 * further feeding falls through to the normal interaction.
 */
package com.fenmerex.copycat.mixin;

import com.fenmerex.copycat.common.CommonProxy;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.util.LionUtil;
import com.fenmerex.copycat.util.TimedTaskData;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CatEntity.class)
public abstract class CatEntityMixin extends TameableEntity
{

	/**
	 * Needed only to satisfy the superclass constructor so the class compiles against
	 * TameableEntity.
	 */
	@Deprecated
	protected CatEntityMixin(EntityType<? extends TameableEntity> entityType, World world) {
		super(entityType, world);
	}
	
	/**
	 * Null means no output is pending; the null test in mobInteract allows just one pending output
	 * per cat.
	 */
	private TimedTaskData horfTask = null;
	
	@Inject(at = @At("HEAD"), method = "mobInteract", cancellable = true)
	public void mobInteract(PlayerEntity player, Hand usedHand, CallbackInfoReturnable<ActionResultType> cbr)
	{
		ItemStack stack = player.func_184586_b(usedHand);
		// Four conditions: no pending task, the held item equals Items.field_151123_aH, and both
		// the func_70909_n and func_152114_e checks pass for this cat and this player.
		if (horfTask == null && stack.func_77973_b().equals(Items.field_151123_aH) && this.func_70909_n() && this.func_152114_e(player))
        {
        	this.func_184185_a(SoundEvents.field_219607_aG, this.func_70599_aP(), this.func_70647_i());
        	// One branch swings and shows crumbs, the other consumes the held item, so the effects
        	// and the item removal each run on one side only.
        	if(this.field_70170_p.field_72995_K)
        	{
        		player.func_184609_a(usedHand);
        		CommonProxy.crumble(this, Items.field_151123_aH);
        	}
        	else
        	{
        		LionUtil.consumeHand(player, usedHand);
        	}
        	// The task reuses the func_70647_i value given to the sound above; its 1.5F argument
        	// sets when tick will run it.
        	this.horfTask = new TimedTaskData(1.5F, CommonProxy.getHorfTask(Registry.COPYCAT_PASTE, 1.0F, this.func_70647_i()));
        	// Setting the return value cancels the original mobInteract, so no other cat
        	// interaction runs for this click.
        	cbr.setReturnValue(ActionResultType.SUCCESS);
        }
	}
	
	@Inject(at = @At("HEAD"), method = "tick")
	public void tick(CallbackInfo cbi)
	{
		// Execution time is compared with System.currentTimeMillis, so it is a wall-clock instant
		// in milliseconds, not a tick count. Clearing the field afterwards lets the cat be fed
		// again.
		if(horfTask != null && System.currentTimeMillis() > horfTask.getExecutionTime())
        {
        	horfTask.execute(this);
        	horfTask = null;
        } 
	}
}
