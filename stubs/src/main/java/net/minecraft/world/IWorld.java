// Stand-in for net.minecraft.world.IWorld.
package net.minecraft.world;

import net.minecraft.fluid.Fluid;

public interface IWorld extends IWorldReader {
    TickList<Fluid> func_205219_F_();
}
