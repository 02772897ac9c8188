// Stand-in for net.minecraft.tileentity.ITickableTileEntity.
package net.minecraft.tileentity;

public interface ITickableTileEntity { void func_73660_a(); }
