/*
 * Lets an ocelot that passes func_213530_dX be fed copycat paste and later yield ocelot paste. It
 * follows the same pending-task pattern as the cat hook, with func_70647_i scaled down and a
 * different output. Ticking is done by overriding func_70071_h_ rather than injecting into it.
 */
package com.fenmerex.copycat.mixin;

import com.fenmerex.copycat.common.CommonProxy;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.util.LionUtil;
import com.fenmerex.copycat.util.TimedTaskData;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(OcelotEntity.class)
public abstract class OcelotEntityMixin extends AnimalEntity
{

	@Deprecated
	protected OcelotEntityMixin(EntityType<? extends AnimalEntity> entityType, World world) 
	{
		super(entityType, world);
	}

	/**
	 * Null means no output is pending, which also blocks a second feeding until the current task
	 * has run.
	 */
	private TimedTaskData horfTask = null;
	
	/**
	 * The stub body is never used; calls go to the target class's own method of this name.
	 */
	@Shadow
	private boolean func_213530_dX() { return false; }
	
	@Inject(at = @At("HEAD"), method = "mobInteract", cancellable = true)
	public void mobInteract(PlayerEntity player, Hand usedHand, CallbackInfoReturnable<ActionResultType> cbr)
	{
		ItemStack stack = player.func_184586_b(usedHand);
		if (horfTask == null && stack.func_77973_b().equals(Registry.COPYCAT_PASTE) && this.func_213530_dX())
        {
        	// The func_70647_i value is scaled by 0.65F, so 1.2 becomes 0.78, and the task below
        	// uses the same scaled value.
        	this.func_184185_a(SoundEvents.field_219607_aG, this.func_70599_aP(), this.func_70647_i() * 0.65F);
        	// One branch shows the swing and crumbs; the other removes the paste from the hand.
        	if(this.field_70170_p.field_72995_K)
        	{
        		player.func_184609_a(usedHand);
        		CommonProxy.crumble(this, Registry.COPYCAT_PASTE);
        	}
        	else
        	{
        		LionUtil.consumeHand(player, usedHand);
        	}
        	
        	// Output is Registry.OCELOT_PASTE with 1.1F, where the cat uses COPYCAT_PASTE with
        	// 1.0F.
        	this.horfTask = new TimedTaskData(1.5F, CommonProxy.getHorfTask(Registry.OCELOT_PASTE, 1.1F, this.func_70647_i() * 0.65F));
        	// Returning SUCCESS cancels the original interaction for this click.
        	cbr.setReturnValue(ActionResultType.SUCCESS);
        }
	}
	
	@Override
	public void func_70071_h_()
	{
		// super runs first so the ocelot's normal tick is kept. The pending task then fires once
		// its millisecond time has passed and is cleared, so feeding works again.
		super.func_70071_h_();
		if(this.horfTask != null && System.currentTimeMillis() > horfTask.getExecutionTime())
        {
        	this.horfTask.execute(this);
        	this.horfTask = null;
        } 
	}
	
}
