// Stand-in for net.minecraft.client.renderer.BlockModelRenderer: draws every quad of a model, smooth or flat lit.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

public class BlockModelRenderer {
    private static final List<Direction> SIDES = Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, null);

    /**
     * checkSides is never read, so hidden faces are still drawn; the game's renderer skips faces
     * its neighbours hide and turns failures into a crash report.
     */
    public boolean renderModel(IBlockDisplayReader world, IBakedModel model, BlockState state, BlockPos pos, MatrixStack matrix, IVertexBuilder buffer, boolean checkSides, Random random, long seed, int overlay, IModelData data) {
        boolean ambientOcclusion = Minecraft.func_71379_u() && state.getLightValue(world, pos) == 0 && model.func_177555_b();
        Vector3d offset = state.func_191059_e(world, pos);
        matrix.func_227861_a_(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        data = model.getModelData(world, pos, state, data);
        return ambientOcclusion ? renderModelSmooth(world, model, state, pos, matrix, buffer, checkSides, random, seed, overlay, data)
            : renderModelFlat(world, model, state, pos, matrix, buffer, checkSides, random, seed, overlay, data);
    }
    public boolean renderModelSmooth(IBlockDisplayReader world, IBakedModel model, BlockState state, BlockPos pos, MatrixStack matrix, IVertexBuilder buffer, boolean checkSides, Random random, long seed, int overlay, IModelData data) {
        boolean drawn = false;
        for (Direction side : SIDES) {
            random.setSeed(seed);
            List<BakedQuad> quads = model.getQuads(state, side, random, data);
            func_228799_a_(world, state, pos, matrix, buffer, quads, new float[12], new BitSet(3), new AmbientOcclusionFace(), overlay);
            drawn |= !quads.isEmpty();
        }
        return drawn;
    }
    public boolean renderModelFlat(IBlockDisplayReader world, IBakedModel model, BlockState state, BlockPos pos, MatrixStack matrix, IVertexBuilder buffer, boolean checkSides, Random random, long seed, int overlay, IModelData data) {
        boolean drawn = false;
        for (Direction side : SIDES) {
            random.setSeed(seed);
            List<BakedQuad> quads = model.getQuads(state, side, random, data);
            int light = side == null ? -1 : WorldRenderer.func_228420_a_(world, state, pos.func_177972_a(side));
            func_228798_a_(world, state, pos, light, overlay, side == null, matrix, buffer, quads, new BitSet(3));
            drawn |= !quads.isEmpty();
        }
        return drawn;
    }
    public void func_228799_a_(IBlockDisplayReader world, BlockState state, BlockPos pos, MatrixStack matrix, IVertexBuilder buffer, List<BakedQuad> quads, float[] bounds, BitSet flags, AmbientOcclusionFace face, int overlay) {
        for (BakedQuad quad : quads) {
            func_228801_a_(world, state, pos, quad.func_178209_a(), quad.func_178210_d(), bounds, flags);
            face.func_239285_a_(world, state, pos, quad.func_178210_d(), bounds, flags, quad.func_239287_f_());
            // Colour is fixed at white and the tint index is unused; the game multiplies tinted
            // quads by the block colour.
            buffer.addVertexData(matrix.func_227866_c_(), quad, face.field_178206_b, 1, 1, 1, 1, face.field_178207_c, overlay, true);
        }
    }
    public void func_228798_a_(IBlockDisplayReader world, BlockState state, BlockPos pos, int light, int overlay, boolean reevaluateLight, MatrixStack matrix, IVertexBuilder buffer, List<BakedQuad> quads, BitSet flags) {
        for (BakedQuad quad : quads) {
            if (reevaluateLight) {
                func_228801_a_(world, state, pos, quad.func_178209_a(), quad.func_178210_d(), null, flags);
                light = WorldRenderer.func_228420_a_(world, state, flags.get(0) ? pos.func_177972_a(quad.func_178210_d()) : pos);
            }
            float shade = world.func_230487_a_(quad.func_178210_d(), quad.func_239287_f_());
            buffer.addVertexData(matrix.func_227866_c_(), quad, new float[] {shade, shade, shade, shade}, 1, 1, 1, 1, new int[] {light, light, light, light}, overlay, true);
        }
    }
    public void func_228801_a_(IBlockDisplayReader world, BlockState state, BlockPos pos, int[] vertexData, Direction face, float[] bounds, BitSet flags) {
        float[] box = {1, 1, 1, 0, 0, 0};
        for (int i = 0; i < 4; i++) for (int k = 0; k < 3; k++) {
            float value = Float.intBitsToFloat(vertexData[i * 8 + k]);
            box[k] = Math.min(box[k], value);
            box[k + 3] = Math.max(box[k + 3], value);
        }
        if (bounds != null) System.arraycopy(box, 0, bounds, 0, 6);
        int axis = face.func_176730_m().func_177958_n() != 0 ? 0 : face.func_176730_m().func_177956_o() != 0 ? 1 : 2;
        boolean positive = face.func_176730_m().func_177958_n() + face.func_176730_m().func_177956_o() + face.func_176730_m().func_177952_p() > 0;
        // Only six bounds and flag 0 are set; the game also fills the rest and flag 1, and needs a
        // flat quad or opaque block.
        flags.set(0, positive ? box[axis + 3] >= 0.9999F : box[axis] <= 1.0E-4F);
    }

    public class AmbientOcclusionFace {
        public final float[] field_178206_b = new float[4];
        public final int[] field_178207_c = new int[4];

        public void func_239285_a_(IBlockDisplayReader world, BlockState state, BlockPos pos, Direction face, float[] bounds, BitSet flags, boolean shade) {
            // Each vertex gets one shade and light; the game blends neighbour light and darkens
            // corners for occlusion.
            Arrays.fill(field_178206_b, world.func_230487_a_(face, shade));
            Arrays.fill(field_178207_c, WorldRenderer.func_228420_a_(world, state, flags.get(0) ? pos.func_177972_a(face) : pos));
        }
    }
}
