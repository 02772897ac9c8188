// Stand-in for net.minecraft.fluid.Fluid: a fluid with its still and falling states and its tick rate.
package net.minecraft.fluid;

import net.minecraft.world.IWorldReader;

public class Fluid {
    private final FluidState still = new FluidState(this);
    private final FluidState falling = new FluidState(this);
    private final int tickRate;

    public Fluid(int tickRate) { this.tickRate = tickRate; }
    public FluidState func_207204_a(boolean isFalling) { return isFalling ? falling : still; }
    public int func_205569_a(IWorldReader world) { return tickRate; }
}
