// Stand-in for net.minecraftforge.client.model.ModelDataManager: the model data of each client tile entity, refreshed on request.
package net.minecraftforge.client.model;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.data.IModelData;

public class ModelDataManager {
    private static final Map<TileEntity, IModelData> DATA = new WeakHashMap<>();

    /**
     * Refreshes at once, unlike Forge, which queues the refresh until model data is next read.
     */
    public static void requestModelDataRefresh(TileEntity tileEntity) { DATA.put(tileEntity, tileEntity.getModelData()); }
    public static IModelData getModelData(World world, BlockPos pos) {
        TileEntity tileEntity = world.func_175625_s(pos);
        return tileEntity == null ? null : DATA.computeIfAbsent(tileEntity, TileEntity::getModelData);
    }
}
