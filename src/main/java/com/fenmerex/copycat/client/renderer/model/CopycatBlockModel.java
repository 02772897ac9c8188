/*
 * Stands in as the baked model for copycat blocks and hands every geometry and particle texture
 * request to the model that ClientUtil.getCopyModel picks from the block's model data.
 * getModelData passes the tile's data through unchanged, so getQuads and getParticleTexture
 * receive it. The overloads that take no model data throw AssertionError, because without that
 * data they have no model to forward to.
 */
package com.fenmerex.copycat.client.renderer.model;

import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;
import com.fenmerex.copycat.util.ClientUtil;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

/**
 * Acts as a wrapper for ModelData and pulls from it
 */
public class CopycatBlockModel implements IBakedModel {
	
    @Override
    @Nonnull
    public IModelData getModelData(@Nonnull IBlockDisplayReader world, @Nonnull BlockPos pos, @Nonnull BlockState state, @Nonnull IModelData tileData) {
        // Returned as is, so the copied state carried under COPY_OF reaches the quad and particle
        // texture calls.
        return tileData;
    }
	
	//Simply forward the command to the proper model and let that handle it from there
	@Override
	@Nonnull
	public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @Nonnull Random rand, @Nonnull IModelData extraData) {
		// When COPY_OF holds a state, the quads are built for that copied state instead of the
		// copycat block's own state; hasProperty is checked before getData is read.
		if(extraData.hasProperty(CopycatTileEntity.COPY_OF) && extraData.getData(CopycatTileEntity.COPY_OF).isPresent()) {
			return ClientUtil.getCopyModel(extraData).getQuads(extraData.getData(CopycatTileEntity.COPY_OF).get(), side, rand, extraData);
		}
		
		// Without a copied state the block's own state is passed on, possibly null as the
		// annotation allows.
		return ClientUtil.getCopyModel(extraData).getQuads(state, side, rand, extraData);
	}
	
	/**
	 * Quads must always come through the model data overload above, so the vanilla path is never expected
	 */
	@Override
	public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand) {
		throw new AssertionError("Copycat Block called vanilla getQuads for " + state.toString() + ", THIS SHOULDN'T HAPPEN!!!");
	}
	
    @Override
    public boolean func_177555_b() {
        // These flags are constants and do not change with whichever block is being copied.
        return true;
    }
    
    @Override
    public boolean func_177556_c() {
        return false;
    }
    
    @Override
    public boolean func_230044_c_() {
        return false;
    }
    
    @Override
    public boolean func_188618_c() {
        return false;
    }
    
	@Override
    public TextureAtlasSprite getParticleTexture(@Nonnull IModelData extraData) {
        return ClientUtil.getCopyModel(extraData).getParticleTexture(extraData);
    }
	
	@Override
    public TextureAtlasSprite func_177554_e() {
		throw new AssertionError("Copycat Block called vanilla getParticleTexture, THIS SHOULDN'T HAPPEN!!! (No data due to none being supplied :[ )");
    }

	@Override
	public ItemOverrideList func_188617_f() {
		return null;
	}

}
