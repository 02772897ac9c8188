/*
 * Copygoo variant with no collision, for copies of blocks that entities pass through; it renders
 * without ambient-occlusion darkening and lets skylight through while it holds no water.
 */
package com.fenmerex.copycat.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PassableCopygooBlock extends AbstractCopygooBlock {
	
	public PassableCopygooBlock(String id, AbstractBlock.OffsetType offset) {
		// func_200942_a removes collision, so entities walk through this goo whatever shape it
		// shows.
		super(id, AbstractBlock.Properties.func_200945_a(Material.field_175972_I).func_200942_a(), offset);
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public float func_220080_a(BlockState state, IBlockReader world, BlockPos pos) {
		// A value of 1.0 means neighbouring faces are not darkened by this block (client only).
		return 1.0F;
	}
	
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
	      // Skylight passes down only while the block holds no fluid; a waterlogged goo blocks it
	      // like water does.
	      return state.func_204520_s().func_206888_e();
	}
}
