/*
 * Renders a block model with every quad re-textured to another sprite and with a chosen alpha. The
 * sprite is either the cached goo sprite or the first sprite of another block's model.
 * renderGooBlock and the state-textured renderBlock each resolve a sprite and pass it to the
 * sprite-taking renderBlock. That method copies the model's quads per face through getListFor and
 * shiftVertices, then renderInternal picks flat or smooth lighting for each list, and every quad
 * is nudged by inflate before it is written to the buffer from RenderType.func_228645_f_().
 * GOO_SPRITE is shared by all goo paths and filled by whichever runs first, while _renderGooBlock
 * and __renderGooBlock repeat the quad copying inline.
 */
package com.fenmerex.copycat.util;

import com.fenmerex.copycat.client.ClientProxy;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.BitSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.Direction;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;

import org.lwjgl.system.MemoryStack;

public class BlockRenderUtil {

    /**
     * Sprite of the first NORTH quad of ClientProxy.GOO_MODEL, looked up lazily by each goo path
     * and then kept; no code in this class sets it back to null.
     */
    private static TextureAtlasSprite GOO_SPRITE = null;

    public static void renderGooBlock(IBlockDisplayReader world, BlockPos pos, BlockState modelState, MatrixStack matrixStack, IRenderTypeBuffer buffer, IModelData modelData, float alpha) {
        // The lookup calls get(0), so a GOO_MODEL with no NORTH quads throws
        // IndexOutOfBoundsException here instead of rendering anything.
        if (GOO_SPRITE == null) GOO_SPRITE = ClientProxy.GOO_MODEL.getQuads(null, Direction.NORTH, new Random(), new ModelDataMap.Builder().build()).get(0).func_187508_a();
        renderBlock(world, pos, modelState, GOO_SPRITE, matrixStack, buffer, modelData, alpha);
    }

    public static void renderBlock(IBlockDisplayReader world, BlockPos pos, BlockState modelState, BlockState textureState, MatrixStack matrixStack, IRenderTypeBuffer buffer, IModelData modelData, float alpha) {
        // Only the first NORTH quad of the texture state's model picks the sprite, so a block
        // whose faces use several sprites is drawn with that one sprite everywhere; an empty NORTH
        // list throws from get(0).
        TextureAtlasSprite texture = ClientProxy.MODELS.get(BlockModelShapes.func_209554_c(textureState)).getQuads(textureState, Direction.NORTH, new Random(), new ModelDataMap.Builder().build()).get(0).func_187508_a();
        renderBlock(world, pos, modelState, texture, matrixStack, buffer, modelData, alpha);
    }

    /**
     * The shape comes from modelState while the sprite is passed in, so any model can be drawn
     * with any sprite.
     */
    public static void renderBlock(IBlockDisplayReader world, BlockPos pos, BlockState modelState, TextureAtlasSprite texture, MatrixStack matrixStack, IRenderTypeBuffer buffer, IModelData modelData, float alpha) {
        BlockRendererDispatcher blockRenderDispatcher = Minecraft.func_71410_x().func_175602_ab();
        IBakedModel model = blockRenderDispatcher.func_184389_a(modelState);
        List<List<BakedQuad>> quadLists = Lists.newArrayList();
        Direction[] dirs = Direction.values();
        // The six per-face lists go in Direction.values() order and the direction-less list goes
        // last; renderInternal relies on index i matching dirs[i] and on the final index being the
        // null list.
        for (int i=0; i<dirs.length; i++) {
            quadLists.add(getListFor(model, modelState, dirs[i], modelData, texture));
        }
        quadLists.add(getListFor(model, modelState, null, modelData, texture));
        // Pairs with the func_227865_b_ at the end, so the offset applied next does not stay on
        // the caller's matrixStack.
        matrixStack.func_227860_a_();
        Vector3d offset = modelState.func_191059_e(world, pos);
        matrixStack.func_227861_a_(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        renderInternal(world, modelState, pos, quadLists, matrixStack, buffer, OverlayTexture.field_229196_a_, alpha);
        matrixStack.func_227865_b_();
    }

    /**
     * Returns one new quad per quad the model gives for dir, with vertices and sprite switched to
     * newTexture while plane.func_178211_c(), the face and plane.func_239287_f_() pass through
     * unchanged.
     */
    private static List<BakedQuad> getListFor(IBakedModel origin, BlockState originState, Direction dir, IModelData data, TextureAtlasSprite newTexture) {
        return Util.func_200696_a(Lists.newArrayList(), (list) -> {
            Random rand = new Random();
            // Seeding 42 before asking the model makes any random choice it draws from rand come
            // out the same on every call, so all seven lists come from one consistent variant.
            rand.setSeed(42L);
            origin.getQuads(originState, dir, rand, data).forEach((plane) -> {
                list.add(new BakedQuad(shiftVertices(plane.func_178209_a(), plane.func_187508_a(), newTexture), plane.func_178211_c(), plane.func_178210_d(), newTexture, plane.func_239287_f_()));
            });
        });
    }

    /**
     * Moves texture coordinates from oldAtlas to newAtlas by keeping each one's offset from the
     * value func_94209_e (for U) or func_94206_g (for V) returns. Vertices are read as 8 ints
     * each, with slots 4 and 5 holding U and V as float bits, and the output always has 32 ints,
     * room for four vertices. Example: old U base 0.25, vertex U 0.2578 and new U base 0.5 give
     * offset 0.0078 and new U 0.5078.
     */
    private static int[] shiftVertices(int[] vertexArray, TextureAtlasSprite oldAtlas, TextureAtlasSprite newAtlas) {
        int[] shiftedVertices = new int[32];
        float u = oldAtlas.func_94209_e();
        float v = oldAtlas.func_94206_g();
        int i = 0;
        for (int vertex : vertexArray) {
            // Index 12 gives 12 % 8 = 4, the U slot of the second vertex, and index 13 is its V
            // slot; every other slot is copied bit for bit.
            if (i % 8 == 4) {
                float offset = Float.intBitsToFloat(vertex) - u;
                shiftedVertices[i] = Float.floatToRawIntBits(newAtlas.func_94209_e() + offset);
            } else if (i % 8 == 5) {
                float offset = Float.intBitsToFloat(vertex) - v;
                shiftedVertices[i] = Float.floatToRawIntBits(newAtlas.func_94206_g() + offset);
            } else {
                shiftedVertices[i] = vertex;
            }
            i++;
        }
        return shiftedVertices;
    }

    private static void renderInternal(IBlockDisplayReader world, BlockState state, BlockPos pos, List<List<BakedQuad>> quadLists, MatrixStack matrixStack, IRenderTypeBuffer buffer, int overlay, float alpha) {
        // Read once, so every list in this call uses the same lighting mode.
        boolean isAO = Minecraft.func_71379_u();
        Direction[] dirs = Direction.values();
        for (int i=0; i<quadLists.size(); i++) {
            // With smooth lighting every list goes to renderFaceSmooth, including the
            // direction-less last one; the else covers the whole if/else below.
            if (isAO)
                renderFaceSmooth(world, state, pos, quadLists.get(i), matrixStack, buffer, overlay, alpha);
            else
            if (i == quadLists.size() - 1) {
                // The last list has no face direction, so no neighbour can be picked up front; -1
                // is a placeholder that renderFaceFlat replaces for each quad because
                // reevaluateLight is true.
                renderFaceFlat(world, state, pos, quadLists.get(i), -1, true, matrixStack, buffer, overlay, alpha);
            } else {
                // Face list i takes its light from the block next to pos in dirs[i], the side
                // those quads face.
                int light = WorldRenderer.func_228420_a_(world, state, pos.func_177972_a(dirs[i]));
                renderFaceFlat(world, state, pos, quadLists.get(i), light, false, matrixStack, buffer, overlay, alpha);
            }
        }
    }

    /**
     * Gives each quad one light value and one shade for all four corners, unlike renderFaceSmooth,
     * which gives each corner its own.
     */
    private static void renderFaceFlat(IBlockDisplayReader world, BlockState state, BlockPos pos, List<BakedQuad> quads, int light, boolean reevaluateLight, MatrixStack matrixStack, IRenderTypeBuffer buffer, int overlay, float alpha) {
        BitSet bitset = new BitSet(3);
        Minecraft mc = Minecraft.func_71410_x();
        for(BakedQuad quad : quads) {
            if (reevaluateLight) {
                mc.func_175602_ab().func_175019_b().func_228801_a_(world, state, pos, quad.func_178209_a(), quad.func_178210_d(), null, bitset);
                // With bit 0 set, the light comes from the neighbour on the quad's face side;
                // otherwise it comes from pos itself.
                BlockPos offset = bitset.get(0) ? pos.func_177972_a(quad.func_178210_d()) : pos;
                light = WorldRenderer.func_228420_a_(world, state, offset);
            }
            float shade = world.func_230487_a_(quad.func_178210_d(), quad.func_239287_f_());
            // Each quad is inflated inside its own bracket, so one quad's nudge never adds to the
            // next quad's.
            matrixStack.func_227860_a_();
            inflate(matrixStack, quad.func_178210_d());
            float[] brightness = new float[] {shade, shade, shade, shade};
            int[] lightmap = new int[] {light, light, light, light};
            calcColorAndPutBulkData(world, state, pos, quad, buffer, matrixStack, mc, overlay, brightness, lightmap, alpha);
            matrixStack.func_227865_b_();
        }
    }

    /**
     * Corner brightness and light come from an AmbientOcclusionFace that is recomputed for every
     * quad from the blocks around pos.
     */
    private static void renderFaceSmooth(IBlockDisplayReader world, BlockState state, BlockPos pos, List<BakedQuad> quads, MatrixStack matrixStack, IRenderTypeBuffer buffer, int overlay, float alpha) {
        BitSet bitset = new BitSet(3);
        // Two floats per direction, 12 in all, filled by func_228801_a_ and then read by aoface.
        float[] directions2 = new float[Direction.values().length * 2];
        Minecraft mc = Minecraft.func_71410_x();
        BlockRendererDispatcher blockRenderDispatcher = mc.func_175602_ab();
        // One AmbientOcclusionFace is made per call and reused for every quad in the list.
        BlockModelRenderer.AmbientOcclusionFace aoface = blockRenderDispatcher.func_175019_b().new AmbientOcclusionFace();
        for(BakedQuad quad : quads) {
            blockRenderDispatcher.func_175019_b().func_228801_a_(world, state, pos, quad.func_178209_a(), quad.func_178210_d(), directions2, bitset);
            aoface.func_239285_a_(world, state, pos, quad.func_178210_d(), directions2, bitset, quad.func_239287_f_());
            matrixStack.func_227860_a_();
            inflate(matrixStack, quad.func_178210_d());
            // The four values are copied into new arrays because aoface recomputes its fields for
            // the next quad.
            float[] brightness = new float[] {aoface.field_178206_b[0], aoface.field_178206_b[1], aoface.field_178206_b[2], aoface.field_178206_b[3]};
            int[] lightmap = new int[] {aoface.field_178207_c[0], aoface.field_178207_c[1], aoface.field_178207_c[2], aoface.field_178207_c[3]};
            calcColorAndPutBulkData(world, state, pos, quad, buffer, matrixStack, mc, overlay, brightness, lightmap, alpha);
            matrixStack.func_227865_b_();
        }
    }

    /**
     * r, g and b stay at 1, so the sprite's own colours show and only alpha a changes how the quad
     * looks; every quad goes into the one buffer from RenderType.func_228645_f_().
     */
    private static void calcColorAndPutBulkData(IBlockDisplayReader world, BlockState state, BlockPos pos, BakedQuad quad, IRenderTypeBuffer buffer, MatrixStack matrixStack, Minecraft mc, int overlay, float[] brightness, int[] lightmap, float a) {
        float r = 1.0f;
        float g = 1.0f;
        float b = 1.0f;
        buffer.getBuffer(RenderType.func_228645_f_()).addVertexData(matrixStack.func_227866_c_(), quad, brightness, r, g, b, a, lightmap, overlay, true);
    }

    /**
     * Moves the quad 0.001 along its face normal and grows it on the two in-plane axes, so it sits
     * just outside the face and is slightly larger than it. For a NORTH quad with normal (0,0,-1),
     * the push is (0,0,-0.001), inverse is (1,1,0), the scale is (1.004,1.004,1) and the inward
     * shift is (-0.0015,-0.002,0).
     */
    private static void inflate(MatrixStack stack, Direction quadDir) {
        // Shift outwards
        double push_x = quadDir.func_176730_m().func_177958_n() * 0.001;
        double push_y = quadDir.func_176730_m().func_177956_o() * 0.001;
        double push_z = quadDir.func_176730_m().func_177952_p() * 0.001;
        // Shift inwards (TOWARDS texture origin)
        Vector3i inverse = inverse(quadDir.func_176730_m());
        float spush_x = inverse.func_177958_n() == 0 ? 0 : -(inverse.func_177958_n() * 0.0015f);
        float spush_y = inverse.func_177956_o() == 0 ? 0 : -(inverse.func_177956_o() * 0.002f);
        float spush_z = inverse.func_177952_p() == 0 ? 0 : -(inverse.func_177952_p() * 0.0015f);
        // expand quad
        stack.func_227861_a_(push_x, push_y, push_z);
        // inverse is 0 on the normal axis, so the scale there is exactly 1 and only the in-plane
        // axes grow by 0.4%.
        stack.func_227862_a_(1+(inverse.func_177958_n()*0.004f), 1+(inverse.func_177956_o()*0.004f), 1+(inverse.func_177952_p()*0.004f));
        stack.func_227861_a_(spush_x, spush_y, spush_z);
    }

    /**
     * For a unit face normal, gives 1 on the two axes the normal does not point along and 0 on the
     * axis it does, whatever its sign. Example: DOWN (0,-1,0) gives base (1,0,1) and mod (1,-1,1),
     * so the result is (1,0,1), because mod only counts where base is non-zero.
     */
    private static Vector3i inverse(Vector3i vec) {
        int base_x = 1 - Math.abs(vec.func_177958_n());
        int base_y = 1 - Math.abs(vec.func_177956_o());
        int base_z = 1 - Math.abs(vec.func_177952_p());
        int mod_x  = vec.func_177958_n() != 0 ? vec.func_177958_n() : 1;
        int mod_y  = vec.func_177956_o() != 0 ? vec.func_177956_o() : 1;
        int mod_z  = vec.func_177952_p() != 0 ? vec.func_177952_p() : 1;
        return new Vector3i(base_x * mod_x, base_y * mod_y, base_z * mod_z);
    }

    /**
     * Writes one vertex for every 8 ints of plane's data into vertexBuilder, placed by
     * matrixStack's pose and coloured white with the given alpha.
     */
    public static void buildTranslucentVertex(IVertexBuilder vertexBuilder, MatrixStack.Entry matrixStack, BakedQuad plane, int packedLight, float alpha) {
        int[] vertices = plane.func_178209_a();
        Vector3i faceNormal = plane.func_178210_d().func_176730_m();
        Vector3f dirVec = new Vector3f(faceNormal.func_177958_n(), faceNormal.func_177956_o(), faceNormal.func_177952_p());
        Matrix4f matrixPose = matrixStack.func_227870_a_();
        // The face normal is transformed once, before the loop, and the same dirVec object is then
        // used for every vertex.
        dirVec.func_229188_a_(matrixStack.func_227872_b_());
        int vertexCount = vertices.length / 8;
        try (MemoryStack memoryStack = MemoryStack.stackPush()) {
            // The scratch buffer is sized from DefaultVertexFormats.field_176600_a and sits on the
            // LWJGL MemoryStack, which frees it when the try block exits.
            ByteBuffer bbuffer = memoryStack.malloc(DefaultVertexFormats.field_176600_a.func_177338_f());
            IntBuffer ibuffer = bbuffer.asIntBuffer();

            for(int j = 0; j < vertexCount; ++j) {
                // clear() resets the int view's position, so each vertex's 8 ints land at byte 0
                // of bbuffer; the byte offsets read below (0, 4 and 8 for position, 16 and 20 for
                // U and V) index that copy.
                ibuffer.clear();
                ibuffer.put(vertices, j * 8, 8);
                // Folds any light stored in this vertex's data into packedLight.
                int light = vertexBuilder.applyBakedLighting(packedLight, bbuffer);
                // UV's Texture coords
                float u = bbuffer.getFloat(16);
                float v = bbuffer.getFloat( 20);
                // X, Y, Z
                Vector4f vec4 = new Vector4f(bbuffer.getFloat(0), bbuffer.getFloat(4), bbuffer.getFloat(8), 1.0F);
                // The position has w = 1, so translations in the pose matrix are applied.
                vec4.func_229372_a_(matrixPose);

                vertexBuilder.applyBakedNormals(dirVec, bbuffer, matrixStack.func_227872_b_());
                vertexBuilder.func_225588_a_(vec4.func_195910_a(), vec4.func_195913_b(), vec4.func_195914_c(), 1.0F, 1.0F, 1.0F, alpha, u, v, OverlayTexture.field_229196_a_, light, dirVec.func_195899_a(), dirVec.func_195900_b(), dirVec.func_195902_c());
            }

        }
    }

    /**
     * Another goo path: it hands the re-textured quads to the renderer from func_175019_b()
     * instead of this class's face methods, one face list at a time, then the direction-less list.
     */
    public static void _renderGooBlock(IBlockDisplayReader world, BlockPos pos, BlockState state, MatrixStack matrixStack, IRenderTypeBuffer buffer, IModelData modelData, float alpha) {
        if (GOO_SPRITE == null)
            GOO_SPRITE = ClientProxy.GOO_MODEL.getQuads(null, Direction.NORTH, new Random(), new ModelDataMap.Builder().build()).get(0).func_187508_a();

        boolean ao = Minecraft.func_71379_u();
        BlockRendererDispatcher blockRenderDispatcher = Minecraft.func_71410_x().func_175602_ab();
        IBakedModel model = blockRenderDispatcher.func_184389_a(state);
        Random rand = new Random();

        // dirs, bitset and aoface are made once and shared by all seven lists; aoface exists only
        // with smooth lighting and is null in the flat branch, which never passes it.
        float[] dirs = new float[Direction.values().length * 2];
        BitSet bitset = new BitSet(3);
        IVertexBuilder bufferbuilder = buffer.getBuffer(RenderType.func_228645_f_());
        BlockModelRenderer.AmbientOcclusionFace aoface = ao ? blockRenderDispatcher.func_175019_b().new AmbientOcclusionFace() : null;

        for (Direction direction : Direction.values()) {
            // Reseeding before each getQuads call keeps any random choice the same on every face.
            rand.setSeed(42L);
            List<BakedQuad> clonedList = Lists.newArrayList();
            model.getQuads(state, direction, rand, modelData).forEach((plane) -> {
                clonedList.add(new BakedQuad(shiftVertices(plane.func_178209_a(), plane.func_187508_a(), GOO_SPRITE), plane.func_178211_c(), plane.func_178210_d(), GOO_SPRITE, plane.func_239287_f_()));
            });
            // Empty lists are skipped, so a face with no quads neither samples light nor reaches
            // the renderer.
            if (!clonedList.isEmpty()) {
                if (ao)
                    blockRenderDispatcher.func_175019_b().func_228799_a_(world, state, pos, matrixStack, bufferbuilder, clonedList, dirs, bitset, aoface, OverlayTexture.field_229196_a_);
                else {
                    int light = WorldRenderer.func_228420_a_(world, state, pos.func_177972_a(direction));
                    blockRenderDispatcher.func_175019_b().func_228798_a_(world, state, pos, light, OverlayTexture.field_229196_a_, false, matrixStack, bufferbuilder, clonedList, bitset);
                }
            }
        }

        rand.setSeed(42L);
        List<BakedQuad> clonedList = Lists.newArrayList();
        model.getQuads(state, null, rand, modelData).forEach((plane) -> {
            clonedList.add(new BakedQuad(shiftVertices(plane.func_178209_a(), plane.func_187508_a(), GOO_SPRITE), plane.func_178211_c(), plane.func_178210_d(), GOO_SPRITE, plane.func_239287_f_()));
        });
        if (!clonedList.isEmpty()) {
            if (ao)
                blockRenderDispatcher.func_175019_b().func_228799_a_(world, state, pos, matrixStack, bufferbuilder, clonedList, dirs, bitset, aoface, OverlayTexture.field_229196_a_);
            else {
                // The direction-less list gets -1 and true, the same pairing renderInternal uses
                // for its last list.
                blockRenderDispatcher.func_175019_b().func_228798_a_(world, state, pos, -1, OverlayTexture.field_229196_a_, true, matrixStack, bufferbuilder, clonedList, bitset);
            }
        }

    }

    /**
     * Goo path that writes every vertex itself through buildTranslucentVertex, so alpha reaches
     * each vertex; its translate and scale steps match inflate, written out inline.
     */
    public static void __renderGooBlock(IBlockDisplayReader world, BlockPos pos, BlockState state, MatrixStack matrixStack, IRenderTypeBuffer buffer, IModelData modelData, float alpha) {
        if (GOO_SPRITE == null)
            GOO_SPRITE = ClientProxy.GOO_MODEL.getQuads(null, Direction.NORTH, new Random(), new ModelDataMap.Builder().build()).get(0).func_187508_a();

        BlockRendererDispatcher blockRenderDispatcher = Minecraft.func_71410_x().func_175602_ab();
        IBakedModel model = blockRenderDispatcher.func_184389_a(state);
        Random rand = new Random();
        for (Direction direction : Direction.values()) {
            rand.setSeed(42L);
            // Light is sampled once per face from the neighbour in that direction, so every quad
            // on that face shares it.
            int light = WorldRenderer.func_228420_a_(world, state, pos.func_177972_a(direction));
            for(BakedQuad plane : model.getQuads(state, direction, rand, modelData)) {
                BakedQuad clone = new BakedQuad(shiftVertices(plane.func_178209_a(), plane.func_187508_a(), GOO_SPRITE), plane.func_178211_c(), plane.func_178210_d(), GOO_SPRITE, plane.func_239287_f_());
                matrixStack.func_227860_a_();
                // Shift outwards
                double push_x = plane.func_178210_d().func_176730_m().func_177958_n() * 0.001;
                double push_y = plane.func_178210_d().func_176730_m().func_177956_o() * 0.001;
                double push_z = plane.func_178210_d().func_176730_m().func_177952_p() * 0.001;
                // Shift inwards (TOWARDS texture origin)
                Vector3i inverse = inverse(plane.func_178210_d().func_176730_m());
                float spush_x = inverse.func_177958_n() == 0 ? 0 : -(inverse.func_177958_n() * 0.0015f);
                float spush_y = inverse.func_177956_o() == 0 ? 0 : -(inverse.func_177956_o() * 0.002f);
                float spush_z = inverse.func_177952_p() == 0 ? 0 : -(inverse.func_177952_p() * 0.0015f);
                // expand quad
                matrixStack.func_227861_a_(push_x, push_y, push_z);
                matrixStack.func_227862_a_(1+(inverse.func_177958_n()*0.004f), 1+(inverse.func_177956_o()*0.004f), 1+(inverse.func_177952_p()*0.004f));
                matrixStack.func_227861_a_(spush_x, spush_y, spush_z);

                // A buffer is fetched again for each quad, always for the same RenderType.
                buildTranslucentVertex(buffer.getBuffer(RenderType.func_228645_f_()), matrixStack.func_227866_c_(), clone, light, alpha);
                matrixStack.func_227865_b_();
            }
        }

        // Direction-less quads come last, after a fresh seed, so they match the variant the faces
        // used.
        rand.setSeed(42L);
        BitSet bitset = new BitSet(3);
        for(BakedQuad plane : model.getQuads(state, null, rand, modelData)) {
            // Direction-less quads are lit per quad, as renderFaceFlat does with reevaluateLight.
            blockRenderDispatcher.func_175019_b().func_228801_a_(world, state, pos, plane.func_178209_a(), plane.func_178210_d(), null, bitset);
            int light = WorldRenderer.func_228420_a_(world, state, bitset.get(0) ? pos.func_177972_a(plane.func_178210_d()) : pos);
            BakedQuad clone = new BakedQuad(shiftVertices(plane.func_178209_a(), plane.func_187508_a(), GOO_SPRITE), plane.func_178211_c(), plane.func_178210_d(), GOO_SPRITE, plane.func_239287_f_());
            matrixStack.func_227860_a_();
            // Shift outwards
            double push_x = plane.func_178210_d().func_176730_m().func_177958_n() * 0.001;
            double push_y = plane.func_178210_d().func_176730_m().func_177956_o() * 0.001;
            double push_z = plane.func_178210_d().func_176730_m().func_177952_p() * 0.001;
            // Shift inwards (TOWARDS texture origin)
            Vector3i inverse = inverse(plane.func_178210_d().func_176730_m());
            float spush_x = inverse.func_177958_n() == 0 ? 0 : -(inverse.func_177958_n() * 0.0015f);
            float spush_y = inverse.func_177956_o() == 0 ? 0 : -(inverse.func_177956_o() * 0.002f);
            float spush_z = inverse.func_177952_p() == 0 ? 0 : -(inverse.func_177952_p() * 0.0015f);
            // expand quad
            matrixStack.func_227861_a_(push_x, push_y, push_z);
            matrixStack.func_227862_a_(1+(inverse.func_177958_n()*0.004f), 1+(inverse.func_177956_o()*0.004f), 1+(inverse.func_177952_p()*0.004f));
            matrixStack.func_227861_a_(spush_x, spush_y, spush_z);

            buildTranslucentVertex(buffer.getBuffer(RenderType.func_228645_f_()), matrixStack.func_227866_c_(), clone, light, alpha);
            matrixStack.func_227865_b_();
        }
    }
}
