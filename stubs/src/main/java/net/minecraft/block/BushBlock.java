// Stand-in for net.minecraft.block.BushBlock: a block kind the copy rules test for.
package net.minecraft.block;

public class BushBlock extends Block {
    public BushBlock(Properties properties) { super(properties); }
}
