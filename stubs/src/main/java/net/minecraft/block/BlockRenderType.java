// Stand-in for net.minecraft.block.BlockRenderType.
package net.minecraft.block;

public enum BlockRenderType { INVISIBLE, MODEL }
