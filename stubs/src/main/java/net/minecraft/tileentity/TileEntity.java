// Stand-in for net.minecraft.tileentity.TileEntity: position, world, save and load, update packet and tag, model data.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelDataManager;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IModelData;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    public TileEntity(TileEntityType<?> type) { this.type = type; }
    public void setWorldAndPos(World world, BlockPos pos) { field_145850_b = world; field_174879_c = pos; }
    public BlockPos func_174877_v() { return field_174879_c; }
    public BlockState func_195044_w() { return field_145850_b.func_180495_p(field_174879_c); }
    public void func_230337_a_(BlockState state, CompoundNBT nbt) { field_174879_c = new BlockPos(nbt.getInt("x"), nbt.getInt("y"), nbt.getInt("z")); }
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // An unregistered type is written as the text null, where the game throws.
        nbt.func_74778_a("id", String.valueOf(type.getRegistryName()));
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }
    public SUpdateTileEntityPacket func_189518_D_() { return null; }
    public CompoundNBT func_189517_E_() { return func_189515_b(new CompoundNBT()); }
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {}
    public void handleUpdateTag(BlockState state, CompoundNBT nbt) { func_230337_a_(state, nbt); }
    public IModelData getModelData() { return EmptyModelData.INSTANCE; }
    public void requestModelDataUpdate() { if (field_145850_b != null && field_145850_b.field_72995_K) ModelDataManager.requestModelDataRefresh(this); }
}
