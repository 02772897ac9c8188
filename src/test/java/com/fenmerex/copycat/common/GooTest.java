/*
 * Server and client tests of the goo block and its CopycatTileEntity. The first checks that the
 * goo answers queries for shape, sound, picked item, offset, func_200123_i and waterlogging. Its
 * shape and sound come from the copy stored in the tile. The second checks that the copy survives
 * an NBT save and load, and reaches the client's model data through a data packet and through an
 * update tag. goo places a state at POS, sets the tile's copy if one is given, and returns the
 * tile.
 */
package com.fenmerex.copycat.common;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.fluid.Fluids;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.model.ModelDataManager;
import net.minecraftforge.client.model.data.IModelData;

import org.junit.jupiter.api.Test;

public class GooTest {
	private static final BlockPos POS = new BlockPos(5, 70, 5);

	/**
	 * Each call replaces the block at POS, and a null copy leaves the tile's copy unset.
	 */
	private static CopycatTileEntity goo(World world, BlockState state, BlockState copy) {
		world.func_180501_a(POS, state, 3);
		CopycatTileEntity tile = (CopycatTileEntity) world.func_175625_s(POS);
		if (copy != null) tile.setCopyState(copy);
		return tile;
	}

	@Test
	public void gooAnswersTheWorldForItsCopy() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.DEDICATED_SERVER);
		World world = new World(false);
		AbstractCopygooBlock block = (AbstractCopygooBlock) Registry.COPYGOO_BLOCK_TRANSLUCENT;
		BlockState state = block.func_176223_P();
		ISelectionContext context = ISelectionContext.func_216377_a();

		// Without a copy, and with air copied, the shape is VoxelShapes.func_197868_b() and the
		// sound without a copy is field_185859_l. With SLAB copied, the shape is SLAB's own HALF
		// instance and the sound is STONE.
		goo(world, state, null);
		assertSame(VoxelShapes.func_197868_b(), block.func_220053_a(state, world, POS, context));
		assertSame(SoundType.field_185859_l, block.getSoundType(state, world, POS, null));
		goo(world, state, net.minecraft.block.Blocks.field_150350_a.func_176223_P());
		assertSame(VoxelShapes.func_197868_b(), block.func_220053_a(state, world, POS, context), "an empty copy shape");
		goo(world, state, SLAB.func_176223_P());
		assertSame(HALF, block.func_220053_a(state, world, POS, context));
		assertSame(SoundType.STONE, block.getSoundType(state, world, POS, null));

		// Picking goo gives COPYCAT_PASTE_T3, and the translucent goo's translation key is
		// block.copycat.copygoo_block.
		assertSame(Registry.COPYCAT_PASTE_T3, block.func_185473_a(world, POS, state).func_77973_b());
		assertEquals("block.copycat.copygoo_block", block.func_149739_a());
		assertEquals(AbstractBlock.OffsetType.XZ, Registry.COPYGOO_BLOCK_PASSABLE_XZ.func_176218_Q());
		assertEquals(AbstractBlock.OffsetType.XYZ, Registry.COPYGOO_BLOCK_TRANSLUCENT_XYZ.func_176218_Q());

		// func_200123_i is true for dry goo, including the passable variant, and false once
		// WATERLOGGED is set. A waterlogged state reports the water state built with false as its
		// fluid.
		BlockState wet = state.func_206870_a(AbstractCopygooBlock.WATERLOGGED, true);
		assertTrue(block.func_200123_i(state, world, POS));
		assertFalse(block.func_200123_i(wet, world, POS));
		assertTrue(Registry.COPYGOO_BLOCK_PASSABLE.func_200123_i(Registry.COPYGOO_BLOCK_PASSABLE.func_176223_P(), world, POS));
		assertSame(Fluids.field_204546_a.func_207204_a(false), wet.func_204520_s());
		// An update on a dry state schedules nothing. An update on a waterlogged state schedules
		// one entry of POS, water and 5.
		block.func_196271_a(state, Direction.UP, state, world, POS, POS.func_177972_a(Direction.UP));
		assertEquals(Arrays.asList(), world.func_205219_F_().scheduled);
		block.func_196271_a(wet, Direction.UP, state, world, POS, POS.func_177972_a(Direction.UP));
		assertEquals(Arrays.asList(Arrays.asList(POS, Fluids.field_204546_a, 5)), world.func_205219_F_().scheduled);
	}

	@Test
	public void theTileEntitySavesLoadsAndSyncsItsCopy() throws Exception {
		com.fenmerex.copycat.Host.load(Dist.CLIENT);
		BlockState copy = LAMP.func_176223_P().func_206870_a(LIT, true);
		CopycatTileEntity server = goo(new World(false), Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), copy);

		// The copy is saved under CopyOf as block name plus properties. A tile with no copy writes
		// no CopyOf, and loading such a tag leaves the copy null.
		CompoundNBT saved = server.func_189515_b(new CompoundNBT());
		assertEquals("{Name:\"minecraft:redstone_lamp\",Properties:{lit:\"true\"}}", saved.func_74775_l("CopyOf").toString());
		CopycatTileEntity loaded = new CopycatTileEntity();
		loaded.func_230337_a_(Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), saved);
		assertSame(copy, loaded.getCopyState());
		assertFalse(new CopycatTileEntity().func_189515_b(new CompoundNBT()).func_74764_b("CopyOf"));
		CopycatTileEntity blank = new CopycatTileEntity();
		blank.func_230337_a_(Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), blank.func_189515_b(new CompoundNBT()));
		assertNull(blank.getCopyState(), "loaded without a copy");

		World client = Minecraft.func_71410_x().world;
		// On the client, the model data starts with COPY_OF empty. Handling the server tile's
		// update packet must set both the tile's copy and the model data.
		CopycatTileEntity synced = goo(client, Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), null);
		IModelData before = ModelDataManager.getModelData(client, POS);
		assertEquals(Optional.empty(), before.getData(CopycatTileEntity.COPY_OF));
		synced.onDataPacket(null, server.func_189518_D_());
		assertSame(copy, synced.getCopyState());
		assertEquals(Optional.of(copy), ModelDataManager.getModelData(client, POS).getData(CopycatTileEntity.COPY_OF));

		CopycatTileEntity tagged = goo(client, Registry.COPYGOO_BLOCK_TRANSLUCENT.func_176223_P(), null);
		// An update tag from a blank tile leaves the copy null and COPY_OF empty, and the server
		// tile's tag then fills both.
		tagged.handleUpdateTag(null, new CopycatTileEntity().func_189517_E_());
		assertNull(tagged.getCopyState(), "an update tag without a copy");
		assertEquals(Optional.empty(), ModelDataManager.getModelData(client, POS).getData(CopycatTileEntity.COPY_OF));
		tagged.handleUpdateTag(null, server.func_189517_E_());
		assertSame(copy, tagged.getCopyState());
		assertEquals(Optional.of(copy), ModelDataManager.getModelData(client, POS).getData(CopycatTileEntity.COPY_OF));
	}
}
