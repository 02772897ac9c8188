// Stand-in for net.minecraft.world.World: keeps block states, tile entities and entities, and records sounds and particles.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;

public class World implements IWorld {
    public final boolean field_72995_K;
    public final List<Entity> entities = new ArrayList<>();
    public final List<List<Object>> sounds = new ArrayList<>();
    public final List<List<Object>> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final TickList<Fluid> fluidTicks = new TickList<>();
    private final Random random = new Random();

    public World(boolean isRemote) { field_72995_K = isRemote; }
    @Override public BlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }
    @Override public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }
    @Override public FluidState func_204610_c(BlockPos pos) { return func_180495_p(pos).func_204520_s(); }
    @Override public float func_230487_a_(Direction face, boolean shade) {
        if (!shade || face == Direction.UP) return 1.0F;
        return face == Direction.DOWN ? 0.5F : face.func_176730_m().func_177952_p() != 0 ? 0.8F : 0.6F;
    }
    @Override public TickList<Fluid> func_205219_F_() { return fluidTicks; }
    /**
     * Flags are ignored, so no neighbour updates or client sync happen, unlike Minecraft, which
     * acts on them.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        states.put(pos, state);
        Block block = state.func_177230_c();
        if (old.func_177230_c() != block) {
            tileEntities.remove(pos);
            if (block.hasTileEntity(state)) {
                TileEntity tileEntity = block.createTileEntity(state, this);
                tileEntity.setWorldAndPos(this, pos);
                tileEntities.put(pos, tileEntity);
            }
        }
        return true;
    }
    /**
     * Records particles on either side, whereas Minecraft's server world discards addParticle
     * calls.
     */
    public void func_195594_a(IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(Arrays.asList(data, new Vector3d(x, y, z), new Vector3d(xSpeed, ySpeed, zSpeed)));
    }
    /**
     * The category and player are ignored here; Minecraft uses them to route the sound to
     * listeners.
     */
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { sounds.add(Arrays.asList(sound, pos, volume, pitch)); }
    public Random func_201674_k() { return random; }
    public boolean func_217376_c(Entity entity) { return entities.add(entity); }
    public boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context) {
        // Matches only entities whose block position equals pos, unlike Minecraft, which tests the
        // shape against entity bounding boxes.
        return state.func_215700_a(this, pos, context) == VoxelShapes.func_197880_a() || entities.stream().noneMatch(e -> pos.equals(e.blockPos()));
    }
    public void tickTileEntities() {
        for (TileEntity tileEntity : new ArrayList<>(tileEntities.values())) if (tileEntity instanceof ITickableTileEntity) ((ITickableTileEntity) tileEntity).func_73660_a();
    }
}
