/*
 * A goo particle that fades in and back out over twice the given lifespan and also stops drawing
 * once the goggles come off.
 */
package com.fenmerex.copycat.client.particle;

import com.fenmerex.copycat.client.ClientProxy;

import net.minecraft.block.BlockState;
import net.minecraft.client.world.ClientWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlinkingCopycatParticle extends UnsolidifiedCopycatParticle {

    protected BlinkingCopycatParticle(ClientWorld world, double x, double y, double z, int lifespan, BlockState state, boolean needsBlockToSurvive) {
        super(world, x, y, z, lifespan, state, needsBlockToSurvive);

        this.field_70547_e = lifespan * 2;
    }

    @Override
    protected float getAlphaProgress(){
        // With lifespan 45 (max age 90), age 18 gives 0.4, age 45 gives 1 and age 90 gives 0.
        float base_lifetime = field_70547_e / 2f;
        float step = (1f / base_lifetime) * this.field_70546_d;        
        return -Math.abs(step - 1f) + 1f;
    }
    
    @Override
    protected boolean canSurvive(){
        return super.canSurvive() && ClientProxy.canSeeCopycats();
    }
}
