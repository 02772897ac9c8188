// Stand-in for net.minecraft.tileentity.TileEntityType: the blocks a tile entity belongs to.
package net.minecraft.tileentity;

import com.google.common.collect.ImmutableSet;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Set<Block> validBlocks;

    private TileEntityType(Set<Block> validBlocks) { this.validBlocks = validBlocks; }
    public boolean isValidBlock(Block block) { return validBlocks.contains(block); }

    public static final class Builder<T extends TileEntity> {
        private final Block[] blocks;

        private Builder(Block[] blocks) { this.blocks = blocks; }
        /**
         * The factory is dropped, so these types cannot create tile entities as the game's can.
         */
        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) { return new Builder<>(blocks); }
        public TileEntityType<T> func_206865_a(Object dataFixerType) { return new TileEntityType<>(ImmutableSet.copyOf(blocks)); }
    }
}
