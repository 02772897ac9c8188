// Stand-in for net.minecraft.client.renderer.chunk.ChunkRenderCache: a world view for a chunk rebuild.
package net.minecraft.client.renderer.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.World;

public class ChunkRenderCache implements IBlockDisplayReader {
    private final World world;

    public ChunkRenderCache(World world) { this.world = world; }
    /**
     * Reads the live world; the game's cache copies block states when the rebuild starts.
     */
    @Override public BlockState func_180495_p(BlockPos pos) { return world.func_180495_p(pos); }
    @Override public TileEntity func_175625_s(BlockPos pos) { return world.func_175625_s(pos); }
    @Override public FluidState func_204610_c(BlockPos pos) { return world.func_204610_c(pos); }
    @Override public float func_230487_a_(Direction face, boolean shade) { return world.func_230487_a_(face, shade); }
}
