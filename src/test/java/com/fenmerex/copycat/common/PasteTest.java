/*
 * Tests the paste item through Host's use() on a fresh World and server player, who hold a tier-1
 * paste at a fixed position. A sneaking use stores the clicked block in the held stack's "CopyOf"
 * tag, or refuses it under Config.restrictionLevel, its block lists and its flags. A normal use
 * places a copygoo block holding that copy. Config is static and changed in place, so each test
 * sets the fields its assertions depend on. load() rebuilds the world and player before every
 * test.
 */
package com.fenmerex.copycat.common;

import static com.fenmerex.copycat.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenmerex.copycat.Config;
import com.fenmerex.copycat.RestrictionLevel;
import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class PasteTest {
	/**
	 * The block to copy, or to click when placing, always sits here. Goo placed by a click on its
	 * UP face lands in the UP neighbour.
	 */
	private static final BlockPos POS = new BlockPos(2, 64, -3);
	private World world;
	private ServerPlayerEntity player;

	@BeforeEach
	public void load() throws Exception {
		// Host must be loaded before the World and player exist. Doing it per test keeps world
		// state, such as placed blocks and recorded sounds and messages, from carrying over.
		com.fenmerex.copycat.Host.load(Dist.DEDICATED_SERVER);
		world = new World(false);
		player = player(world, Registry.COPYCAT_PASTE_T1);
	}

	/**
	 * Clears the held stack's tag before the sneaking use, so a FAIL can be checked by finding the
	 * tag still null, and a SUCCESS can only come from this copy.
	 */
	private ActionResultType copy(Block block) {
		world.func_180501_a(POS, block.func_176223_P(), 3);
		player.sneaking = true;
		player.func_184586_b(net.minecraft.util.Hand.MAIN_HAND).func_77982_d(null);
		return use(player, POS, Direction.UP);
	}

	/**
	 * Only meaningful after a successful copy, since it reads the "CopyOf" compound from the held
	 * stack's tag.
	 */
	private BlockState copied() {
		return NBTUtil.func_190008_d(player.func_184586_b(net.minecraft.util.Hand.MAIN_HAND).func_77978_p().func_74775_l("CopyOf"));
	}

	/**
	 * Needs at least one message, or get(-1) throws IndexOutOfBoundsException.
	 */
	private String lastMessage() {
		return player.messages.get(player.messages.size() - 1).getString();
	}

	@Test
	public void sneakingCopiesTheClickedBlock() {
		Config.restrictionLevel = RestrictionLevel.NONE;

		assertEquals(ActionResultType.SUCCESS, copy(STONE));
		assertSame(STONE.func_176223_P(), copied());
		assertEquals("Selected block.minecraft.stone", lastMessage());
	}

	@Test
	public void copyingGooCopiesWhatItImitates() {
		world.func_180501_a(POS, Registry.COPYGOO_BLOCK_SOLID.func_176223_P(), 3);
		((AbstractCopygooBlock) Registry.COPYGOO_BLOCK_SOLID).getTileEntity(world, POS).setCopyState(LAMP.func_176223_P());
		player.sneaking = true;

		assertEquals(ActionResultType.SUCCESS, use(player, POS, Direction.UP));
		assertSame(LAMP.func_176223_P(), copied());
	}

	@Test
	public void airIsInvalid() {
		// No restriction level is set here; air is expected to fail whatever the level, and the
		// tag stays null because copy() cleared it.
		assertEquals(ActionResultType.FAIL, copy(net.minecraft.block.Blocks.field_150350_a));
		assertEquals("block.minecraft.air can't be copied", lastMessage());
		assertNull(player.func_184586_b(net.minecraft.util.Hand.MAIN_HAND).func_77978_p());
	}

	@Test
	public void gooWithoutACopyIsInvalidAtEveryLevel() {
		// Every level is tried in turn. The level name is passed as the assertion message, so a
		// failure names the level that let empty goo through.
		for (RestrictionLevel level : RestrictionLevel.values()) {
			Config.restrictionLevel = level;
			assertEquals(ActionResultType.FAIL, copy(Registry.COPYGOO_BLOCK_SOLID), level.name());
			assertEquals("Copygoo can't be copied", lastMessage());
			assertNull(player.func_184586_b(net.minecraft.util.Hand.MAIN_HAND).func_77978_p());
		}
	}

	@Test
	public void eachRestrictionLevelAppliesItsRules() {
		ResourceLocation lamp = LAMP.getRegistryName();
		// The Config changes below accumulate, and later steps rely on them. For example, STONE
		// stays whitelisted from its addition under WHITELIST_ONLY until whitelistBlocks.clear()
		// near the end. So the same copy(STONE) succeeds under STANDARD at first, then fails once
		// the list is emptied.
		Config.restrictionLevel = RestrictionLevel.NONE;
		assertEquals(ActionResultType.SUCCESS, copy(TERRACOTTA));

		Config.restrictionLevel = RestrictionLevel.BLACKLIST_ONLY;
		assertEquals(ActionResultType.SUCCESS, copy(STONE));
		assertEquals(ActionResultType.FAIL, copy(TERRACOTTA), "tag copycat:glazed_terracotta is blacklisted");
		Config.blacklistBlocks.add(lamp);
		assertEquals(ActionResultType.FAIL, copy(LAMP));
		// Taken off again so the lamp is allowed in the STANDARD checks until it is re-added
		// further down.
		Config.blacklistBlocks.remove(lamp);

		Config.restrictionLevel = RestrictionLevel.WHITELIST_ONLY;
		// Under WHITELIST_ONLY a plain block fails until its registry name is added, as the next
		// two lines show.
		assertEquals(ActionResultType.FAIL, copy(STONE));
		assertEquals(ActionResultType.SUCCESS, copy(POWDER), "tag copycat:concrete_powder is whitelisted");
		Config.whitelistBlocks.add(STONE.getRegistryName());
		assertEquals(ActionResultType.SUCCESS, copy(STONE));

		Config.restrictionLevel = RestrictionLevel.STANDARD;
		assertEquals(ActionResultType.SUCCESS, copy(STONE), "whitelisted block");
		Config.whitelistBlocks.addAll(Arrays.asList(LOG.getRegistryName(), SLAB.getRegistryName()));
		// Both blocks are whitelisted by now, yet still fail while blacklistPillars and
		// blacklistSlabs are true.
		assertEquals(ActionResultType.FAIL, copy(LOG), "the pillar flag wins over the whitelist");
		assertEquals(ActionResultType.FAIL, copy(SLAB), "the slab flag wins over the whitelist");
		Config.blacklistPillars = false;
		Config.blacklistSlabs = false;
		assertEquals(ActionResultType.SUCCESS, copy(LOG));
		assertEquals(ActionResultType.SUCCESS, copy(SLAB));
		// The flower passes only while whitelistBushes is still true; the next two lines show it
		// failing once that flag is off.
		assertEquals(ActionResultType.SUCCESS, copy(FLOWER));
		Config.whitelistBushes = false;
		assertEquals(ActionResultType.FAIL, copy(FLOWER), "a bush without properties");
		assertEquals(ActionResultType.SUCCESS, copy(POWDER));
		assertEquals(ActionResultType.SUCCESS, copy(LAMP), "a block with properties");
		// Having properties is not enough here, because the glazed terracotta tag is blacklisted.
		assertEquals(ActionResultType.FAIL, copy(TERRACOTTA), "a block with properties and a blacklisted tag");
		Config.blacklistBlocks.add(lamp);
		assertEquals(ActionResultType.FAIL, copy(LAMP), "a block with properties on the blacklist");
		Config.whitelistBlocks.clear();
		assertEquals(ActionResultType.FAIL, copy(STONE), "a block without properties");
	}

	/**
	 * A null copy keeps the stack the caller already set up. The returned state is read at the
	 * clicked spot when goo now stands there, as when goo replaces water, and otherwise at the UP
	 * neighbour.
	 */
	private BlockState place(ServerPlayerEntity player, BlockState copy, BlockPos clicked) {
		if (copy != null) holding(player, copy);
		use(player, clicked, Direction.UP);
		return world.func_180495_p(world.func_180495_p(clicked).func_177230_c() instanceof AbstractCopygooBlock ? clicked : clicked.func_177972_a(Direction.UP));
	}

	@Test
	public void placingStonePutsSolidGooHoldingItSpendsAUseAndPlaysTheSound() {
		world.func_180501_a(POS, STONE.func_176223_P(), 3);
		ItemStack stack = holding(player, STONE.func_176223_P());

		// A successful placement returns CONSUME, not SUCCESS like a copy.
		assertEquals(ActionResultType.CONSUME, use(player, POS, Direction.UP));
		BlockPos goo = POS.func_177972_a(Direction.UP);
		assertSame(Registry.COPYGOO_BLOCK_SOLID, world.func_180495_p(goo).func_177230_c());
		assertSame(STONE.func_176223_P(), ((CopycatTileEntity) world.func_175625_s(goo)).getCopyState());
		// A damage of 1 on the stack counts as the single use this placement spent.
		assertEquals(1, stack.func_77952_i());
		// The first recorded sound is checked as a list of the stone sound type's event, the goo
		// position, 1.0F and 0.8F.
		assertEquals(Arrays.asList(SoundType.field_185859_l.func_185841_e(), goo, 1.0F, 0.8F), world.sounds.get(0));
	}

	@Test
	public void theGooKindFollowsTheCopy() {
		world.func_180501_a(POS, STONE.func_176223_P(), 3);
		assertSame(Registry.COPYGOO_BLOCK_PASSABLE_XZ, place(player, FLOWER.func_176223_P(), POS).func_177230_c());
		// The flower goo from the first placement occupies the UP neighbour, so it is reset to air
		// before the slab placement can land there.
		world.func_180501_a(POS.func_177972_a(Direction.UP), net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 3);
		assertSame(Registry.COPYGOO_BLOCK_TRANSLUCENT, place(player, SLAB.func_176223_P(), POS).func_177230_c());
	}

	@Test
	public void noSelectionAndNoUsesLeftFail() {
		world.func_180501_a(POS, STONE.func_176223_P(), 3);
		assertEquals(ActionResultType.FAIL, use(player, POS, Direction.UP));
		assertEquals("No block selected: sneak and use the paste on a block first", lastMessage());

		// The tests treat a damage of 16 on the tier-1 paste as no uses left.
		holding(player, STONE.func_176223_P()).func_196085_b(16);
		assertEquals(ActionResultType.FAIL, use(player, POS, Direction.UP));
		assertEquals("The paste is used up", lastMessage());
		// The UP neighbour stays replaceable, showing that neither failed use placed anything.
		assertTrue(world.func_180495_p(POS.func_177972_a(Direction.UP)).func_185904_a().replaceable);
	}

	@Test
	public void creativeAndTheLionPasteSpendNoUse() {
		world.func_180501_a(POS, STONE.func_176223_P(), 3);
		player.creative = true;
		ItemStack stack = holding(player, STONE.func_176223_P());
		// Creative placement leaves the damage at 0.
		place(player, null, POS);
		assertEquals(0, stack.func_77952_i());

		ServerPlayerEntity lion = player(world, Registry.COPYCAT_PASTE_T3);
		ItemStack lionStack = holding(lion, STONE.func_176223_P());
		// The clicked spot already holds goo from the creative placement, so place() reports the
		// state at that spot. The player here is not creative, yet the tier-3 stack still shows no
		// damage.
		assertSame(Registry.COPYGOO_BLOCK_SOLID, place(lion, null, POS.func_177972_a(Direction.UP)).func_177230_c());
		assertEquals(0, lionStack.func_77952_i());
	}

	@Test
	public void gooPlacedInAWaterSourceIsWaterloggedUnlessItsCopyIsAFullCube() {
		BlockPos water = new BlockPos(0, 64, 0);
		world.func_180501_a(water, WATER.func_176223_P(), 3);
		assertTrue(place(player, FLOWER.func_176223_P(), water).func_177229_b(AbstractCopygooBlock.WATERLOGGED));

		// The flower goo replaced the water at this spot, so the water is put back before the
		// second placement.
		world.func_180501_a(water, WATER.func_176223_P(), 3);
		BlockState solid = place(player, STONE.func_176223_P(), water);
		assertSame(Registry.COPYGOO_BLOCK_SOLID, solid.func_177230_c());
		// Goo copying a full cube such as stone is not waterlogged, even though water stood there.
		assertFalse(solid.func_177229_b(AbstractCopygooBlock.WATERLOGGED));
		assertSame(STONE.func_176223_P(), ((CopycatTileEntity) world.func_175625_s(water)).getCopyState());
	}
}
