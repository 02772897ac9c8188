/*
 * Holds the block state a copygoo block imitates and carries it to three places: saved data,
 * client sync and the renderer's model data. setCopyState, onDataPacket and handleUpdateTag all
 * end in requestModelDataUpdate, so getModelData is asked again and exposes the copy under the
 * shared COPY_OF key that the rendering mixins test. Sync to the client goes out through
 * func_189517_E_ and func_189518_D_, which both reuse the save writer, and comes back through
 * onDataPacket or handleUpdateTag. On the client, each tick may also spawn a blinking particle for
 * blocks that have a copy.
 */
package com.fenmerex.copycat.common.tileentity;

import com.fenmerex.copycat.client.ClientProxy;
import com.fenmerex.copycat.client.particle.CopycatParticleData;
import com.fenmerex.copycat.common.Registry;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.client.model.data.ModelProperty;

public class CopycatTileEntity extends TileEntity implements ITickableTileEntity
{

	/**
	 * Null means nothing is copied yet; the writer, getModelData, the tick and the damage renderer
	 * mixin all check for null before using it.
	 */
	private BlockState copyState;
	
	/**
	 * Key shared with the rendering mixins, which read the copy from model data rather than from
	 * the tile entity.
	 */
	public static ModelProperty<Optional<BlockState>> COPY_OF = new ModelProperty<>();

	public CopycatTileEntity() 
	{
		super(Registry.COPYCAT_TILE_ENT);
	}
	
	public void setCopyState(BlockState state)
	{
		copyState = state;
		this.requestModelDataUpdate();
	}
	
	public BlockState getCopyState()
	{
		return copyState;
	}

	@Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) 
	{
		super.func_230337_a_(state, nbt);
		
		// copyState is replaced only when the CopyOf check passes, so a tag without that entry
		// leaves the earlier copy in place.
		if(nbt.func_74764_b("CopyOf"))
        {
			copyState = NBTUtil.func_190008_d(nbt.func_74775_l("CopyOf"));
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) 
    {
    	CompoundNBT nbt2 = super.func_189515_b(nbt);
        // With no copy the CopyOf entry is left out, which the read side treats as keeping the
        // current value.
        if (getCopyState() != null) 
        {
        	nbt2.func_218657_a("CopyOf", NBTUtil.func_190009_a(getCopyState()));
        }
        return nbt2;
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // The packet payload is the same compound the save writer produces, so the client receives
        // exactly what is stored.
        return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        // The state passed in is the one already at this position; the request afterwards makes
        // the client re-render with the received copy.
        this.func_230337_a_(this.func_195044_w(), pkt.func_148857_g());
        this.requestModelDataUpdate();
    }

    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT nbt) {
    	// Reads CopyOf directly instead of going through func_230337_a_, with the same rule that a
    	// missing entry changes nothing.
    	if(nbt.func_74764_b("CopyOf"))
        {
			copyState = NBTUtil.func_190008_d(nbt.func_74775_l("CopyOf"));
        }
        this.requestModelDataUpdate();
    }

    @Nonnull
    @Override
    public IModelData getModelData() 
    {
    	// COPY_OF is always present, starting as an empty Optional, so consumers can test
    	// isPresent to tell a copying block from a blank one.
    	ModelDataMap modelData = new ModelDataMap.Builder().withInitial(COPY_OF, Optional.empty()).build();
        if (getCopyState() != null) {
            modelData.setData(COPY_OF, Optional.of(getCopyState()));
        }
        return modelData;
    }

	@Override
	public void func_73660_a() 
	{
		// Fires once every 90 counts of GOGGLES_TICK (at 0, 90, 180 and so on). The particle
		// appears at the block centre, the corner plus 0.5 on each axis. Goo without a copy does not blink.
		if(field_145850_b.field_72995_K && ClientProxy.canSeeCopycats() && ClientProxy.GOGGLES_TICK % 90 == 0 && getCopyState() != null)
		{
			field_145850_b.func_195594_a(new CopycatParticleData(Registry.BLINKING_COPYCAT, getCopyState(), true), 
					func_174877_v().func_177958_n() + 0.5D, func_174877_v().func_177956_o() + 0.5D, func_174877_v().func_177952_p() + 0.5D, 0.0D, 0.0D, 0.0D);
		}
	}
}
