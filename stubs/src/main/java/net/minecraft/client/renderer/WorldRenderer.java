// Stand-in for net.minecraft.client.renderer.WorldRenderer: packed light, full sky light and the block's own light.
package net.minecraft.client.renderer;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class WorldRenderer {
    public static int func_228420_a_(IBlockDisplayReader world, BlockState state, BlockPos pos) { return 15 << 20 | world.func_180495_p(pos).getLightValue(world, pos) << 4; }
}
