// Stand-in for net.minecraft.block.BlockState: a block with one value for each of its properties.
package net.minecraft.block;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.block.material.Material;
import net.minecraft.command.arguments.BlockStateParser;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.registries.GameData;

public class BlockState {
    /**
     * The game's codec writes the block name and its property values; this one writes the numeric
     * state id from GameData's map.
     */
    public static final Codec<BlockState> field_235877_b_ = new Codec<BlockState>() {
        @Override public <T> DataResult<T> encode(BlockState input, DynamicOps<T> ops, T prefix) {
            return ops.mergeToPrimitive(prefix, ops.createInt(GameData.getBlockStateIDMap().func_148757_b(input)));
        }
        @Override public <T> DataResult<Pair<BlockState, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).flatMap(id -> {
                BlockState state = GameData.getBlockStateIDMap().func_148745_a(id.intValue());
                return state == null ? DataResult.error("Unknown block state id " + id) : DataResult.success(Pair.of(state, ops.empty()));
            });
        }
    };
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public Block func_177230_c() { return block; }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
        if (wanted.put(property, value) == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        for (BlockState state : block.func_176194_O().func_177619_a()) if (state.values.equals(wanted)) return state;
        throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
    }
    public <T extends Comparable<T>> BlockState withValue(Property<T> property, String value) { return property.parseValue(value).map(v -> func_206870_a(property, v)).orElse(null); }
    public String variant() { return values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue()).sorted().collect(Collectors.joining(",")); }
    public VoxelShape func_215700_a(IBlockReader world, BlockPos pos, ISelectionContext context) { return block.func_220053_a(this, world, pos, context); }
    public boolean func_200132_m() { return block.properties.solid; }
    public SoundType getSoundType(IWorldReader world, BlockPos pos, Entity entity) { return block.getSoundType(this, world, pos, entity); }
    public FluidState func_204520_s() { return block.func_204507_t(this); }
    public Material func_185904_a() { return block.properties.material; }
    public BlockRenderType func_185901_i() { return block.getRenderType(this); }
    public int getLightValue(IBlockReader world, BlockPos pos) { return block.getLightValue(this, world, pos); }
    public long func_209533_a(BlockPos pos) { return pos.hashCode() * 0x9E3779B97F4A7C15L; }
    /**
     * The game seeds the offset from x and z alone, so a whole column shifts alike; here the seed
     * is func_209533_a of the full position.
     */
    public Vector3d func_191059_e(IBlockReader world, BlockPos pos) {
        AbstractBlock.OffsetType type = block.func_176218_Q();
        long random = func_209533_a(pos);
        if (type == AbstractBlock.OffsetType.NONE) return Vector3d.ZERO;
        return new Vector3d(((random & 15) / 15.0 - 0.5) * 0.5, type == AbstractBlock.OffsetType.XYZ ? ((random >> 4 & 15) / 15.0 - 1) * 0.2 : 0, ((random >> 8 & 15) / 15.0 - 0.5) * 0.5);
    }
    /**
     * The game prints a state as Block{name} followed by its bracketed properties;
     * BlockStateParser gives the name without the Block{} wrapper.
     */
    @Override public String toString() { return BlockStateParser.func_197247_a(this); }
}
