// Stand-in for net.minecraft.util.text.LanguageMap: en_us translations from assets/*/lang/en_us.json on the classpath.
package net.minecraft.util.text;

import java.net.URL;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import net.minecraft.resources.ResourcePack;

public class LanguageMap {
    private static Map<String, String> translations;

    public static String translate(String key, Object... args) {
        if (translations == null) translations = load();
        String template = translations.getOrDefault(key, key);
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        try {
            // String.format accepts any Java format, unlike Minecraft's translation parser, which
            // handles only %s, %n$s and %%.
            return String.format(template, resolved);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        for (URL url : ResourcePack.find("assets", "assets/[^/]+/lang/en_us\\.json").values())
            ResourcePack.readJson(url).getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), entry.getValue().getAsString()));
        return map;
    }
}
