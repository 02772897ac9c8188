// Stand-in for net.minecraft.client.util.InputMappings: the keys held down on each window handle.
package net.minecraft.client.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class InputMappings {
    public static final Map<Long, Set<Integer>> HELD_KEYS = new HashMap<>();

    public static boolean func_216506_a(long window, int key) { return HELD_KEYS.getOrDefault(window, Collections.emptySet()).contains(key); }
}
