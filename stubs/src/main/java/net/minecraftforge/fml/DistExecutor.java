// Stand-in for net.minecraftforge.fml.DistExecutor: runs the target for the loader's dist.
package net.minecraftforge.fml;

import java.util.concurrent.Callable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static <T> T unsafeRunForDist(Supplier<Callable<T>> clientTarget, Supplier<Callable<T>> serverTarget) {
        try {
            // Reads ModLoader.dist, which load sets, not Forge's FMLEnvironment.dist.
            return (ModLoader.dist == Dist.CLIENT ? clientTarget : serverTarget).get().call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
