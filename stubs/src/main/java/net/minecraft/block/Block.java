// Stand-in for net.minecraft.block.Block: states, shape, fluid, sound, offset and the Forge tile entity hooks.
package net.minecraft.block;

import java.util.Set;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public class Block extends AbstractBlock {
    private final StateContainer<Block, BlockState> stateContainer;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        stateContainer = builder.create(BlockState::new);
        defaultState = stateContainer.func_177619_a().get(0);
    }
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}
    public final StateContainer<Block, BlockState> func_176194_O() { return stateContainer; }
    public final BlockState func_176223_P() { return defaultState; }
    protected final void func_180632_j(BlockState state) { defaultState = state; }
    public boolean hasTileEntity(BlockState state) { return false; }
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return properties.material == Material.field_151579_a ? VoxelShapes.func_197880_a() : VoxelShapes.func_197868_b();
    }
    public FluidState func_204507_t(BlockState state) { return Fluids.EMPTY.func_207204_a(false); }
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) { return state; }
    /**
     * The game returns a new stack of this block here; the stub returns the shared
     * ItemStack.field_190927_a for every block.
     */
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) { return ItemStack.field_190927_a; }
    public AbstractBlock.OffsetType func_176218_Q() { return AbstractBlock.OffsetType.NONE; }
    public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, Entity entity) { return properties.soundType; }
    public String func_149739_a() { return "block." + getRegistryName().getNamespace() + "." + getRegistryName().getPath().replace('/', '.'); }
    /**
     * This method and the next one read the solid flag, where the game instead tests whether the
     * state's shape is an opaque full cube.
     */
    public float func_220080_a(BlockState state, IBlockReader world, BlockPos pos) { return state.func_200132_m() ? 0.2F : 1.0F; }
    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) { return !state.func_200132_m() && state.func_204520_s().func_206888_e(); }
    /**
     * Always 0 here; Forge's default returns the light level set in the block's properties.
     */
    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) { return 0; }
    public BlockRenderType getRenderType(BlockState state) { return properties.material == Material.field_151579_a ? BlockRenderType.INVISIBLE : BlockRenderType.MODEL; }
    public Set<ResourceLocation> getTags() { return BlockTags.getTags(getRegistryName()); }
    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
