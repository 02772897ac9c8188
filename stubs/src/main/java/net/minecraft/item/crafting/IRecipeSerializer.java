// Stand-in for net.minecraft.item.crafting.IRecipeSerializer: reads a recipe from JSON and from a packet, and writes it to a packet.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

public interface IRecipeSerializer<T extends IRecipe<?>> {
    T func_199425_a_(ResourceLocation id, JsonObject json);
    T func_199426_a_(ResourceLocation id, PacketBuffer buffer);
    void func_199427_a_(PacketBuffer buffer, T recipe);
}
