// Stand-in for net.minecraftforge.registries.GameData: numbers every state of every registered block.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ObjectIntIdentityMap;

public class GameData {
    /**
     * Builds a new map per call, in registry order, not Forge's shared map.
     */
    public static ObjectIntIdentityMap<BlockState> getBlockStateIDMap() {
        ObjectIntIdentityMap<BlockState> map = new ObjectIntIdentityMap<>();
        for (Block block : ForgeRegistries.BLOCKS.getValues()) block.func_176194_O().func_177619_a().forEach(map::add);
        return map;
    }
}
