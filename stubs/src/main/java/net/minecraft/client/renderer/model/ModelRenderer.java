// Stand-in for net.minecraft.client.renderer.model.ModelRenderer: boxes at a rotation point; render records one vertex per visible box, its texture offset as UV.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.math.vector.Vector4f;

public class ModelRenderer {
    public boolean field_78806_j = true;
    private final int textureOffsetX;
    private final int textureOffsetY;
    private final List<float[]> boxes = new ArrayList<>();
    private float pointX;
    private float pointY;
    private float pointZ;

    public ModelRenderer(EntityModel<?> model, int textureOffsetX, int textureOffsetY) { this.textureOffsetX = textureOffsetX; this.textureOffsetY = textureOffsetY; }
    public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta) { func_228302_a_(x, y, z, width, height, depth, delta, delta, delta); }
    /**
     * Keeps only the grown box's lowest corner; the game builds all its faces.
     */
    public void func_228302_a_(float x, float y, float z, float width, float height, float depth, float deltaX, float deltaY, float deltaZ) { boxes.add(new float[] {x - deltaX, y - deltaY, z - deltaZ}); }
    public void func_78793_a(float x, float y, float z) { pointX = x; pointY = y; pointZ = z; }
    /**
     * Translates only; the game also applies the part's rotation angles.
     */
    public void func_228307_a_(MatrixStack matrix) { matrix.func_227861_a_(pointX / 16.0F, pointY / 16.0F, pointZ / 16.0F); }
    public void func_228309_a_(MatrixStack matrix, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!field_78806_j) return;
        matrix.func_227860_a_();
        func_228307_a_(matrix);
        for (float[] box : boxes) {
            Vector4f corner = new Vector4f(box[0] / 16.0F, box[1] / 16.0F, box[2] / 16.0F, 1);
            corner.func_229372_a_(matrix.func_227866_c_().func_227870_a_());
            // One vertex per box, with the texture offset as UV and a zero normal; the game emits
            // every face corner.
            buffer.func_225588_a_(corner.func_195910_a(), corner.func_195913_b(), corner.func_195914_c(), red, green, blue, alpha, textureOffsetX, textureOffsetY, overlay, light, 0, 0, 0);
        }
        matrix.func_227865_b_();
    }
}
