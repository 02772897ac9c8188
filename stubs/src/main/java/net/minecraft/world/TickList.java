// Stand-in for net.minecraft.world.ITickList and its server implementation: records each scheduled tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.util.math.BlockPos;

public class TickList<T> {
    public final List<List<Object>> scheduled = new ArrayList<>();

    public void func_205360_a(BlockPos pos, T target, int delay) { scheduled.add(Arrays.asList(pos, target, delay)); }
}
