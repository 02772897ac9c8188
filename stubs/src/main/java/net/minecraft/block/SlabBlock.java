// Stand-in for net.minecraft.block.SlabBlock: a block kind the copy rules test for.
package net.minecraft.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) { super(properties); }
}
