/*
 * Base class for the copygoo blocks: a block that takes on the shape and sound of a block state
 * copied from elsewhere and can hold water. The copied state lives in a CopycatTileEntity that
 * every instance creates. The shape and sound methods read that state through getTileEntity and
 * fall back to a full cube and a fixed sound when none is set yet. CopycatPasteItem places the
 * block first and then calls updateCopycatPostPlacement to store the copy, so the tile entity is
 * empty between those two steps.
 */
package com.fenmerex.copycat.common.block;

import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public abstract class AbstractCopygooBlock extends Block implements IWaterLoggable {
	/**
	 * Registered in func_206840_a and set false in the default state; func_196258_a, func_204507_t
	 * and func_196271_a all key their water handling off it.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
	
	/**
	 * Never null, because the constructor replaces a null argument with NONE; func_176218_Q
	 * returns it unchanged.
	 */
	private final AbstractBlock.OffsetType offset;
	
	public AbstractCopygooBlock(String id, AbstractBlock.Properties properties, AbstractBlock.OffsetType offset) {
		// Whatever properties a subclass passes in, the hardness value 0.5 and the shovel harvest
		// tool are applied on top of them.
		super(properties.func_200943_b(0.5F).harvestTool(ToolType.SHOVEL));
		
		this.setRegistryName("copycat", id);
		
		this.offset = offset != null ? offset : AbstractBlock.OffsetType.NONE;
		
		// The property is already registered here, since Block's constructor builds the state
		// container through func_206840_a before this line runs.
		this.func_180632_j(func_176223_P().func_206870_a(WATERLOGGED, false));
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(WATERLOGGED);
	}
	
	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader worldIn) {
		return new CopycatTileEntity();
	}
	/**
	 * Returns null when the position has no tile entity; a tile entity of another type there would
	 * fail the cast.
	 */
	public CopycatTileEntity getTileEntity(IBlockReader world, BlockPos pos) {
		return (CopycatTileEntity) world.func_175625_s(pos);
	}
	
	@Override
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		
		// Only a water fluid state at the target (Fluids.field_204546_a) makes the placed goo
		// waterlogged; any other fluid or air gives false.
		return this.func_176223_P().func_206870_a(WATERLOGGED, world.func_204610_c(pos).func_206886_c() == Fluids.field_204546_a);
	}
	
	/**
	 * The copy is stored before the shape is computed because func_220053_a reads it from the tile
	 * entity; in the reverse order the shape would always be the full-cube fallback. A waterlogged
	 * goo whose resulting shape is the shared full-cube instance has its water removed with flag
	 * 3. The world argument must really be a World for that cast to hold.
	 */
	public void updateCopycatPostPlacement(BlockState copycatState, BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
		CopycatTileEntity tileent = getTileEntity(world, pos);
		if (tileent != null && state != null) tileent.setCopyState(state);
		
		VoxelShape shape = func_220053_a(copycatState, world, pos, ISelectionContext.func_216374_a(player));
		// The identity check matches both a full-cube copy and the fallback that func_220053_a
		// returns for a missing or empty copy shape.
		if (copycatState.func_177229_b(WATERLOGGED).equals(true) && shape == VoxelShapes.func_197868_b()) {
			((World) world).func_180501_a(pos, copycatState.func_206870_a(WATERLOGGED, false), 3);
		}
	}
	
	@Override
	public FluidState func_204507_t(BlockState state) {
		// A waterlogged state reports a still (non-falling) water source, so it behaves like a
		// water block for fluid logic.
		return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
	}
	
	@Override
	public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
		if (state.func_177229_b(WATERLOGGED)) {
			// Schedules a water tick at water's own tick rate so the held water can flow again
			// after a neighbour changes.
			world.func_205219_F_().func_205360_a(pos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
		}
		
		return super.func_196271_a(state, direction, neighborState, world, pos, neighborPos);
	}
	
	@Override
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) {
		// Pick-block always yields the tier-3 paste item, whatever block is copied.
		return new ItemStack(Registry.COPYCAT_PASTE_T3);
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		CopycatTileEntity tileent = getTileEntity(worldIn, pos);
		
		// An empty copied shape would make the goo impossible to target or break, so the full cube
		// stands in for it. The same fallback is used when the tile entity or the copy is missing.
		if (tileent == null || tileent.getCopyState() == null
				|| tileent.getCopyState().func_215700_a(worldIn, pos, context) == VoxelShapes.func_197880_a()) {
			
			return VoxelShapes.func_197868_b();
		}
		
		return tileent.getCopyState().func_215700_a(worldIn, pos, context);
	}
	
	@Override
	public AbstractBlock.OffsetType func_176218_Q() {
		return this.offset;
	}
	
	@Override
	public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, @Nullable Entity entity) {
		// Sounds follow the copied block; before a copy is stored, the fixed SoundType is used,
		// the same one CopycatPasteItem plays when placing.
		CopycatTileEntity tileent = getTileEntity(world, pos);
		if (tileent != null && tileent.getCopyState() != null) {
			return tileent.getCopyState().getSoundType(world, pos, entity);
		}
		
		return SoundType.field_185859_l;
	}
	
	@Override
	public String func_149739_a() {
		// Every subclass shares this one translation key.
		return "block.copycat.copygoo_block";
	}
	
	/**
	 * Used as a method reference for the block-property predicates in TranslucentCopygooBlock, so
	 * each of those checks answers false.
	 */
	protected static boolean falsePredicate(BlockState state, IBlockReader reader, BlockPos pos) {
		return false;
	}
}
