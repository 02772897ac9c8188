// Stand-in for net.minecraftforge.registries.ForgeRegistry: entries kept and found by their registry names.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> {
    public final String name;
    /**
     * Entries keep insertion order; Forge also gives each entry an integer ID, which this stub
     * does not.
     */
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) { this.name = name; }
    public void register(V value) {
        ResourceLocation id = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (id == null || entries.containsKey(id)) throw new IllegalArgumentException("Missing or duplicate registry name " + id + " in " + name);
        entries.put(id, value);
    }
    @SafeVarargs
    public final void registerAll(V... values) { for (V value : values) register(value); }
    public V getValue(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(V value) { return entries.containsValue(value) ? ((ForgeRegistryEntry<?>) value).getRegistryName() : null; }
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
    public Collection<V> getValues() { return entries.values(); }
    public void clear() { entries.clear(); }
}
