/*
 * Client-side helpers for copycat blocks: one picks which baked model to draw from a block's model
 * data, and the other starts break effects at a position.
 */
package com.fenmerex.copycat.util;

import com.fenmerex.copycat.client.ClientProxy;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.IModelData;

public class ClientUtil {

    /**
     * Returns ClientProxy.GOO_MODEL unless the data both declares COPY_OF and holds a value for
     * it; in that case it returns the dispatcher's model for the copied state.
     */
    @OnlyIn(Dist.CLIENT)
    public static IBakedModel getCopyModel(IModelData modelData) {
        BlockRendererDispatcher brd = Minecraft.func_71410_x().func_175602_ab();
        IBakedModel copymodel = ClientProxy.GOO_MODEL;
        if (modelData.hasProperty(CopycatTileEntity.COPY_OF) && modelData.getData(CopycatTileEntity.COPY_OF).isPresent())
            copymodel = brd.func_184389_a(modelData.getData(CopycatTileEntity.COPY_OF).get());
        return copymodel;
    }

    /**
     * Always passes the default state of Registry.COPYGOO_BLOCK_SOLID, not the block at pos, to
     * mc.field_71452_i.
     */
    @OnlyIn(Dist.CLIENT)
    public static void doParticleBreak(BlockPos pos) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71452_i.func_180533_a(pos, Registry.COPYGOO_BLOCK_SOLID.func_176223_P());
    }
}
