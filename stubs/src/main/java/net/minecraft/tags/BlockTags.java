// Stand-in for net.minecraft.tags.BlockTags: block tags from data/*/tags/blocks/*.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
            try (Reader reader = new InputStreamReader(file.getValue().openStream(), StandardCharsets.UTF_8)) {
                for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) blocks.add(new ResourceLocation(value.getAsString()));
            } catch (IOException e) {
                throw new IllegalStateException("Couldn't read " + file.getValue(), e);
            }
        }
        return loaded;
    }
}
