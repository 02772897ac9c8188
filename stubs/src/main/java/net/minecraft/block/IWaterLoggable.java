// Stand-in for net.minecraft.block.IWaterLoggable.
package net.minecraft.block;

public interface IWaterLoggable {}
