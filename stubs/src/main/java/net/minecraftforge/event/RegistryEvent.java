// Stand-in for net.minecraftforge.event.RegistryEvent.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryEvent {
    public static class Register<T> extends GenericEvent<T> {
        private final ForgeRegistry<T> registry;

        public Register(Class<?> type, ForgeRegistry<T> registry) { super(type); this.registry = registry; }
        public ForgeRegistry<T> getRegistry() { return registry; }
    }
}
