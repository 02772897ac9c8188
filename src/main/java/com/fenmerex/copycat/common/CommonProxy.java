/*
 * Sets up mod event listening and supplies the effects for an entity coughing up an item. init
 * registers Registry on the mod bus. getHorfTask builds a callback that plays a sound and then,
 * depending on the world's field_72995_K flag, either spawns crumb particles through crumble or
 * drops the item in front of the entity's mouth.
 */
package com.fenmerex.copycat.common;

import com.fenmerex.copycat.util.GeometryUtil;

import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class CommonProxy {
    
	protected IEventBus getFMLBus() {
        return FMLJavaModLoadingContext.get().getModEventBus();
    }
	
    protected IEventBus getForgeBus() {
        return MinecraftForge.EVENT_BUS;
    }
	
	public void init() {
		//Add our registry listener
        getFMLBus().register(Registry.class);
	}
	
	/*
	 * Particles crumbling out of the entities mouth
	 */
	public static void crumble(LivingEntity ent, Item type) {
    	// Particles are made only when field_72995_K is set on the entity's world; otherwise the
    	// call does nothing.
    	if(ent.field_70170_p.field_72995_K) {
    		
    		Vector3d headPivot = ent.func_213303_ch().func_178787_e(GeometryUtil.circlePointFor(ent.field_70761_aq, 0.4609375f)).func_72441_c(0d, 0.4609375d, 0d);
    		Vector3d toMouth = GeometryUtil.circlePointFor(ent.field_70761_aq, 0.25f);
    		// Only the X and Z of toMouth are added, so the mouth point lies 0.25 further out at
    		// the pivot's height.
    		Vector3d mouthPoint = headPivot.func_72441_c(toMouth.func_82615_a(), 0d, toMouth.func_82616_c());
    		
    		for(int i = 1; i < 3; ++i) {
    			// The loop runs for i = 1 and 2, so it makes two particles, with 0.075 and 0.0375
    			// passed as the size of their random vectors.
    			Vector3d rand = GeometryUtil.halfCircleNoFlatPointFor(ent.func_70681_au().nextInt(360), 0.075f / i);
    			rand = GeometryUtil.rotateYWithNegAngle(rand, ent.field_70759_as);
    			rand = GeometryUtil.rotateXWithPosAngle(rand, ent.field_70125_A);
    			// The rotated vector is passed as the particle's motion, and the particle starts
    			// at the mouth point.
    			ent.field_70170_p.func_195594_a(new ItemParticleData(ParticleTypes.field_197591_B, new ItemStack(type)), mouthPoint.func_82615_a(), mouthPoint.func_82617_b(), 
                        mouthPoint.func_82616_c(), rand.func_82615_a(), rand.func_82617_b(), rand.func_82616_c());
    		}
    		
    	}
    }
	
	public static Consumer<Entity> getHorfTask(Item result, final float scale, final float pitch) {
        return (entity) -> {
        	
            // An entity that is not a LivingEntity makes this cast throw ClassCastException.
            LivingEntity ent = (LivingEntity)entity;
            ent.func_184185_a(SoundEvents.field_189106_R, 1f, pitch);
            
            if(ent.field_70170_p.field_72995_K) {
            	crumble(ent, result);
            } else {
            	
            	// Every offset here is multiplied by scale. With scale 0.5, the pivot is
            	// 0.23046875 out and 0.19921875 up, the mouth is 0.125 further out, and launchDir
            	// uses 0.1.
            	Vector3d headPivot = ent.func_213303_ch().func_178787_e(GeometryUtil.circlePointFor(ent.field_70761_aq, 0.4609375f * scale)).func_72441_c(0d, 0.3984375d * scale, 0d);
        		Vector3d toMouth = GeometryUtil.circlePointFor(ent.field_70761_aq, 0.25f * scale);
        		Vector3d mouthPoint = headPivot.func_72441_c(toMouth.func_82615_a(), 0d, toMouth.func_82616_c());
        		Vector3d launchDir = GeometryUtil.circlePointFor(ent.field_70761_aq, 0.2f * scale);
        		
	            ItemEntity resultStack = new ItemEntity(ent.field_70170_p, mouthPoint.func_82615_a(), mouthPoint.func_82617_b(), 
	                    mouthPoint.func_82616_c(), new ItemStack(result));
	            resultStack.func_174867_a(40);
	            resultStack.func_213317_d(launchDir);
	            ent.func_130014_f_().func_217376_c(resultStack);
            	
            }
        };
    }
	
}
