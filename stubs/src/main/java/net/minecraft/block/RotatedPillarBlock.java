// Stand-in for net.minecraft.block.RotatedPillarBlock: a block kind the copy rules test for.
package net.minecraft.block;

public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(Properties properties) { super(properties); }
}
