// Stand-in for net.minecraft.client.renderer.model.IBakedModel with Forge's model data additions.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

/**
 * Unlike the game's interface, this one has no item camera transforms and none of Forge's
 * perspective or per-state occlusion hooks.
 */
public interface IBakedModel {
    List<BakedQuad> func_200117_a(BlockState state, Direction side, Random random);
    boolean func_177555_b();
    boolean func_177556_c();
    boolean func_230044_c_();
    boolean func_188618_c();
    TextureAtlasSprite func_177554_e();
    ItemOverrideList func_188617_f();

    default List<BakedQuad> getQuads(BlockState state, Direction side, Random random, IModelData extraData) { return func_200117_a(state, side, random); }
    default IModelData getModelData(IBlockDisplayReader world, BlockPos pos, BlockState state, IModelData tileData) { return tileData; }
    default TextureAtlasSprite getParticleTexture(IModelData data) { return func_177554_e(); }
}
