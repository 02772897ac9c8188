// Stand-in for net.minecraft.tags.BlockTags: block tags from data/*/tags/blocks/*.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourcePack;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
    private static Map<ResourceLocation, Set<ResourceLocation>> tags;

    public static Set<ResourceLocation> getTags(ResourceLocation block) {
        if (tags == null) tags = load();
        return tags.entrySet().stream().filter(tag -> tag.getValue().contains(block)).map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    private static Map<ResourceLocation, Set<ResourceLocation>> load() {
        Map<ResourceLocation, Set<ResourceLocation>> loaded = new HashMap<>();
        for (Map.Entry<String, URL> file : ResourcePack.find("data", "data/[^/]+/tags/blocks/[^/]+\\.json").entrySet()) {
            String[] parts = file.getKey().split("/");
            Set<ResourceLocation> blocks = loaded.computeIfAbsent(new ResourceLocation(parts[1], parts[4].replace(".json", "")), id -> new HashSet<>());
            // Each value is taken as a plain block id; the game also expands entries naming other
            // tags or given as objects, and honours replace, which this stub ignores.
            for (JsonElement value : ResourcePack.readJson(file.getValue()).getAsJsonObject().getAsJsonArray("values")) blocks.add(new ResourceLocation(value.getAsString()));
        }
        return loaded;
    }
}
