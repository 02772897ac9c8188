// Stand-in for net.minecraft.item.BlockItemUseContext: places at the clicked block when it is replaceable, else beside it on the clicked face.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final boolean replaceClicked;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195999_j(), context.func_221531_n(), context.pos, context.face);
        replaceClicked = context.func_195991_k().func_180495_p(pos).func_185904_a().replaceable;
    }
    @Override public BlockPos func_195995_a() { return replaceClicked ? pos : pos.func_177972_a(face); }
    public boolean func_196011_b() { return func_195991_k().func_180495_p(func_195995_a()).func_185904_a().replaceable; }
}
