// Stand-in for net.minecraft.util.ObjectIntIdentityMap: objects numbered in the order they are added.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ObjectIntIdentityMap<T> {
    private final Map<T, Integer> ids = new IdentityHashMap<>();
    private final List<T> objects = new ArrayList<>();

    public void add(T object) { ids.put(object, objects.size()); objects.add(object); }
    public int func_148757_b(T object) { return ids.getOrDefault(object, -1); }
    public T func_148745_a(int id) { return id >= 0 && id < objects.size() ? objects.get(id) : null; }
}
