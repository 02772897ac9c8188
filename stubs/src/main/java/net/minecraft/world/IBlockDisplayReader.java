// Stand-in for net.minecraft.world.IBlockDisplayReader.
package net.minecraft.world;

import net.minecraft.util.Direction;

public interface IBlockDisplayReader extends IBlockReader {
    float func_230487_a_(Direction face, boolean shade);
}
