// Stand-in for net.minecraft.block.AbstractBlock: block properties, offset types and the collision flag.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    public final boolean field_235688_at_;
    protected final Properties properties;

    public AbstractBlock(Properties properties) { this.properties = properties; field_235688_at_ = properties.canCollide; }

    public enum OffsetType { NONE, XZ, XYZ }

    public interface IPositionPredicate { boolean test(BlockState state, IBlockReader reader, BlockPos pos); }

    public static class Properties {
        public final Material material;
        public float hardness;
        public ToolType harvestTool;
        public SoundType soundType = SoundType.STONE;
        public boolean canCollide = true;
        public boolean solid = true;
        /**
         * These three start null here, while the game's Properties give each a default test.
         */
        public IPositionPredicate opaque;
        public IPositionPredicate suffocates;
        public IPositionPredicate blocksVision;

        private Properties(Material material) { this.material = material; }
        public static Properties func_200945_a(Material material) { return new Properties(material); }
        /**
         * The game also sets blast resistance to this same value; the stub keeps only hardness.
         */
        public Properties func_200943_b(float hardness) { this.hardness = hardness; return this; }
        public Properties harvestTool(ToolType tool) { harvestTool = tool; return this; }
        public Properties func_200942_a() { canCollide = false; solid = false; return this; }
        public Properties func_226896_b_() { solid = false; return this; }
        public Properties func_235828_a_(IPositionPredicate predicate) { opaque = predicate; return this; }
        public Properties func_235842_b_(IPositionPredicate predicate) { suffocates = predicate; return this; }
        public Properties func_235847_c_(IPositionPredicate predicate) { blocksVision = predicate; return this; }
    }
}
