/*
 * Draws a block model as a fading particle. Factory turns CopycatParticleData into a particle,
 * replacing a copygoo state with the state it copies and using the summed speeds as the lifespan.
 * Each frame, the render method draws the block through BlockRenderUtil.renderGooBlock with an
 * alpha from getAlphaProgress. When needsBlockToSurvive is set and canSurvive fails, the particle
 * stops drawing and ages out; subclasses change the fade and the survival test by overriding those
 * two methods.
 */
package com.fenmerex.copycat.client.particle;

import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;
import com.fenmerex.copycat.util.BlockRenderUtil;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Optional;

import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.ModelDataManager;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IModelData;

@OnlyIn(Dist.CLIENT)
public class UnsolidifiedCopycatParticle extends Particle {

    /**
     * Lifespan in ticks used when the speeds sum to 0 or less.
     */
    public static final int DEFAULT_DISSIPATION_SPEED = 45;
    
    private static final float SCALE_MOD = 0.001f;
    private static final float SCALE = 1 + SCALE_MOD;
    private static final double TRANSLATION_OFFSET = .5d * SCALE_MOD;
    
    private final BlockState state;
    protected final boolean needsBlockToSurvive;
    
    protected UnsolidifiedCopycatParticle(ClientWorld world, double x, double y, double z, int lifespan, BlockState state, boolean needsBlockToSurvive) {
        super(world, x, y, z);
        
        this.state = state;
        
        this.field_70545_g = 0F;
                
        this.field_70547_e = lifespan;
        
        this.needsBlockToSurvive = needsBlockToSurvive;
    }

    @Override
    public IParticleRenderType func_217558_b(){
        return IParticleRenderType.field_217605_e;
    }
    
    /**
     * Falls linearly from 1 at age 0 to 0 at max age; with lifespan 45, age 9 gives 1 - 9/45 =
     * 0.8.
     */
    protected float getAlphaProgress(){
        return 1 - (1f / field_70547_e) * this.field_70546_d;
    }

    /**
     * True while the block at the particle's block position is not Blocks.field_150350_a.
     */
    protected boolean canSurvive() {
        return !this.field_187122_b.func_180495_p(new BlockPos(field_187126_f, field_187127_g, field_187128_h)).func_177230_c().equals(Blocks.field_150350_a);
    }

    @Override
    public void func_225606_a_(IVertexBuilder vertexBuilder, ActiveRenderInfo renderInfo, float partialTicks) {  
                
        // A particle that does not need a block always draws; one that does draws only while
        // canSurvive holds.
        if ((needsBlockToSurvive && canSurvive()) || !needsBlockToSurvive) {
            MatrixStack matrixstack = new MatrixStack();
            
            Vector3d renderPos = renderInfo.func_216785_c();
            // Positions are made relative to the camera, and the extra -0.5 shift centres the unit
            // block model on the particle position.
            matrixstack.func_227861_a_(field_187126_f - renderPos.func_82615_a(), field_187127_g - renderPos.func_82617_b(), field_187128_h - renderPos.func_82616_c());
            
            matrixstack.func_227861_a_(-0.5d, -0.5d, -0.5d);
    
            IRenderTypeBuffer.Impl buffer = Minecraft.func_71410_x().func_228019_au_().func_228487_b_();
            
            // The state passed here is the one Factory chose, already resolved from a copygoo
            // block to its copy.
            BlockRenderUtil.renderGooBlock(field_187122_b, new BlockPos(field_187126_f, field_187127_g, field_187128_h), state, matrixstack, buffer, EmptyModelData.INSTANCE, getAlphaProgress());
            
            // The buffer source is the client's shared one, so it is finished right after the draw
            // to emit the queued geometry.
            buffer.func_228461_a_();
        }
        else {
            this.field_70546_d = this.field_70547_e; // will die at end of tick if not surviving
        }

    }
    
    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<CopycatParticleData> {
        private final boolean blinking;
        
        public Factory(boolean useBlinkingParticle) {
            this.blinking = useBlinkingParticle;
        }
        
        public Particle func_199234_a(CopycatParticleData data, ClientWorld world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            
            // Skip non-air states that are not rendered
            BlockState state = data.getState();
            // Returning null creates no particle.
            if (!state.func_185904_a().equals(Material.field_151579_a) && state.func_185901_i() == BlockRenderType.INVISIBLE) {
                return null;
            }
            // A Copygoo block is shown as the state it copies
            if (state.func_177230_c() instanceof AbstractCopygooBlock) {
                // The copied state comes from the model data stored at the particle's block
                // position; without that data, or with an empty copy, no particle is made.
                IModelData modelData = ModelDataManager.getModelData(world, new BlockPos(x, y, z));
                
                if (modelData != null && modelData.hasProperty(CopycatTileEntity.COPY_OF)) {
                    Optional<BlockState> copyState = modelData.getData(CopycatTileEntity.COPY_OF);
                    if (copyState.isPresent()) {
                        state = copyState.get();
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }

            // The three speed values are reused as a lifespan in ticks: their sum is truncated and
            // floored at 0, and 0 falls back to the default. Speeds 10, 5, 0 give 15 ticks, while
            // -3, 1, 0 sum below zero and give 45.
            int dissipationSpeed = Math.max(0, (int)(xSpeed + ySpeed + zSpeed));
            if (dissipationSpeed == 0) dissipationSpeed = DEFAULT_DISSIPATION_SPEED;
            
            boolean defaultBehaviour = data.useDefaultBehaviour();
            
            return (this.blinking) ? new BlinkingCopycatParticle(world, x, y, z, dissipationSpeed, state, defaultBehaviour) : new UnsolidifiedCopycatParticle(world, x, y, z, dissipationSpeed, state, defaultBehaviour);
        }
    }

}
