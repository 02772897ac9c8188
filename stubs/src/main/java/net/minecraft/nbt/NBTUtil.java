// Stand-in for net.minecraft.nbt.NBTUtil: block states written as Name and Properties and read back through the block registry.
package net.minecraft.nbt;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class NBTUtil {
    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("Name", state.func_177230_c().getRegistryName().toString());
        if (state.getValues().isEmpty()) return nbt;
        CompoundNBT properties = new CompoundNBT();
        // Values are written with String.valueOf, where the game asks the property for the value's
        // name; the two agree for booleans.
        state.getValues().forEach((property, value) -> properties.func_74778_a(property.getName(), String.valueOf(value)));
        nbt.func_218657_a("Properties", properties);
        return nbt;
    }
    public static BlockState func_190008_d(CompoundNBT nbt) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.func_74779_i("Name")));
        if (block == null) return Blocks.field_150350_a.func_176223_P();
        BlockState state = block.func_176223_P();
        CompoundNBT properties = nbt.func_74775_l("Properties");
        for (String key : properties.func_150296_c()) {
            Property<?> property = block.func_176194_O().getProperty(key);
            BlockState next = property == null ? null : state.withValue(property, properties.func_74779_i(key));
            if (next != null) state = next;
        }
        return state;
    }
}
