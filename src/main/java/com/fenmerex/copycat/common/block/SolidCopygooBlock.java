/*
 * Copygoo variant with default collision and opacity, chosen by CopycatPasteItem for copies of
 * solid full-cube blocks.
 */
package com.fenmerex.copycat.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.material.Material;

public class SolidCopygooBlock extends AbstractCopygooBlock {
	
	public SolidCopygooBlock(String id, AbstractBlock.OffsetType offset) {
		super(id, AbstractBlock.Properties.func_200945_a(Material.field_175972_I), offset);
	}
}
