// Stand-in for net.minecraft.util.JSONUtils: typed JSON getters that refuse a missing or mistyped member.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils {
    public static String func_151219_a(JsonObject json, String key, String fallback) { return json.has(key) ? func_151206_a(json.get(key), key) : fallback; }
    public static String func_151206_a(JsonElement json, String name) {
        // Only string primitives pass; the game returns any primitive, such as a number or
        // boolean, as its string.
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) return json.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string");
    }
    public static JsonObject func_152754_s(JsonObject json, String key) {
        if (json.get(key) instanceof JsonObject) return json.getAsJsonObject(key);
        throw new JsonSyntaxException("Expected " + key + " to be a JsonObject");
    }
    public static JsonArray func_151214_t(JsonObject json, String key) {
        if (json.get(key) instanceof JsonArray) return json.getAsJsonArray(key);
        throw new JsonSyntaxException("Expected " + key + " to be a JsonArray");
    }
    public static float func_151217_k(JsonObject json, String key) {
        if (json.has(key) && json.get(key).isJsonPrimitive() && json.getAsJsonPrimitive(key).isNumber()) return json.get(key).getAsFloat();
        throw new JsonSyntaxException("Expected " + key + " to be a float");
    }
}
