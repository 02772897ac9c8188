// Stand-in for net.minecraft.client.renderer.BlockRendererDispatcher: state models and block drawing with model data.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

public class BlockRendererDispatcher {
    public final BlockModelShapes field_175028_a;
    public final BlockModelRenderer field_175027_c = new BlockModelRenderer();
    public final Random field_195476_e = new Random();

    public BlockRendererDispatcher(BlockModelShapes shapes) { field_175028_a = shapes; }
    public IBakedModel func_184389_a(BlockState state) { return field_175028_a.func_178125_b(state); }
    public BlockModelRenderer func_175019_b() { return field_175027_c; }
    public boolean renderModel(BlockState state, BlockPos pos, IBlockDisplayReader world, MatrixStack matrix, IVertexBuilder buffer, boolean checkSides, Random random, IModelData data) {
        // Draws any render type; the game's method returns false unless the type is a model.
        return field_175027_c.renderModel(world, func_184389_a(state), state, pos, matrix, buffer, checkSides, random, state.func_209533_a(pos), OverlayTexture.field_229196_a_, data);
    }
}
