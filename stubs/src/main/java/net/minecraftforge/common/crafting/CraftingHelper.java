// Stand-in for net.minecraftforge.common.crafting.CraftingHelper: an item stack from recipe JSON (item, count, and nbt when asked).
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.ByteNBT;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        String id = JSONUtils.func_151206_a(json.get("item"), "item");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        ItemStack stack = new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
        // Only an object under nbt is read here; Forge also accepts a string of SNBT.
        if (readNBT && json.has("nbt")) stack.func_77982_d((CompoundNBT) toNBT(json.get("nbt")));
        return stack;
    }
    private static INBT toNBT(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundNBT compound = new CompoundNBT();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) compound.func_218657_a(entry.getKey(), toNBT(entry.getValue()));
            return compound;
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) return new ByteNBT((byte) (value.getAsBoolean() ? 1 : 0));
        if (value.isString()) return new StringNBT(value.getAsString());
        double number = value.getAsDouble();
        // Whole numbers become ints, whereas Forge parses the JSON text as SNBT, where 1.0 stays a
        // double.
        return number == Math.rint(number) ? new NumberNBT(NumberNBT.INT, (int) number) : new NumberNBT(NumberNBT.DOUBLE, number);
    }
}
