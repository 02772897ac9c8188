// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: holds the mod event bus of the current load.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    public static FMLJavaModLoadingContext instance = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() { return instance; }
    public IEventBus getModEventBus() { return modEventBus; }
}
