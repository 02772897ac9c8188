package com.fenmerex.copycat.common.item;

import com.fenmerex.copycat.Config;
import com.fenmerex.copycat.RestrictionLevel;
import com.fenmerex.copycat.client.ClientProxy;
import com.fenmerex.copycat.client.particle.CopycatParticleData;
import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.common.block.AbstractCopygooBlock;
import com.fenmerex.copycat.util.ClientUtil;
import com.fenmerex.copycat.util.LionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.BushBlock;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.ByteNBT;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Two-mode tool. Sneak-use on a block records that block's state in the stack's NBT under
 * "CopyOf"; plain use places a copygoo block that imitates the recorded state.
 * isValidCopycatTarget gates recording using Config. getCopycatForState picks the goo variant.
 * place sets the block, hands the copied state to the goo's tile entity, plays the sound and uses
 * one point of durability. The tooltip reads the same "CopyOf" tag back, showing the block and,
 * while a key is held, its properties.
 */
public class CopycatPasteItem extends RegisteredItem {
	public static final String MESSAGES_ID = "message.copycat.";
	
	public CopycatPasteItem(String id, Item.Properties properties) {
		super(id, properties);
	}
	
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		PlayerEntity player = context.func_195999_j();
		BlockPos pos = context.func_195995_a();
		ItemStack stack = context.func_195996_i();
		
		// Sneaking selects the copy mode; otherwise the item tries to place goo.
		if (player.func_225608_bj_()) {//	CHECKING/COPYING TARGET BLOCK
			BlockState target = world.func_180495_p(pos);
			
			if (!isValidCopycatTarget(target, world, pos)) {
				LionUtil.sendMessage(world, player, new TranslationTextComponent("message.copycat.invalid", new TranslationTextComponent(target.func_177230_c().func_149739_a())));
				return ActionResultType.FAIL;
			}
			
			if (target.func_177230_c() instanceof AbstractCopygooBlock) {
				AbstractCopygooBlock copygoo = (AbstractCopygooBlock) target.func_177230_c();
				// Copying from goo takes the state it imitates, so the new paste records the
				// underlying block and not the goo. isValidCopycatTarget has already required that
				// this state is non-null.
				target = copygoo.getTileEntity(world, pos).getCopyState();
				
			}
			
			CompoundNBT nbt = stack.func_196082_o();
			// The whole block state is stored, properties included, so placed goo reproduces
			// details such as orientation.
			nbt.func_218657_a("CopyOf", NBTUtil.func_190009_a(target));
			
			stack.func_77982_d(nbt);
			
			// Swings the arm for the hand in use and notifies observers of the swing.
			player.func_226292_a_(context.func_221531_n(), true);
			LionUtil.sendMessage(world, player, new TranslationTextComponent("message.copycat.selected", new TranslationTextComponent(target.func_177230_c().func_149739_a())));
			return ActionResultType.SUCCESS;
			
		} else {//	CHECKING DURABILITY & PLACING COPYCAT
			// The key check uses func_196082_o, which creates an empty tag when none exists, so a
			// fresh stack fails here with the no-selection message.
			if (!stack.func_196082_o().func_74764_b("CopyOf")) {// if no target block is selected
				LionUtil.sendMessage(world, player, new TranslationTextComponent("message.copycat.no_selection"));
				return ActionResultType.FAIL;
			}
			// For example, with a maximum damage of 64 the paste is refused once its damage
			// reaches 64.
			if (stack.func_77984_f() && stack.func_77952_i() >= stack.func_77958_k()) {
				LionUtil.sendMessage(world, player, new TranslationTextComponent("message.copycat.no_fuel"));
				return ActionResultType.FAIL;
			}
			
			ActionResultType result = this.place(new BlockItemUseContext(context));
			// Any non-success result from place is reported as PASS, not FAIL, so the game can
			// still try other handling.
			return !result.func_226246_a_() ? ActionResultType.PASS : result;
		}
	}
	
	/**
	 * Checks run in this order: air is always rejected, and goo is accepted exactly when it holds
	 * a copy. Then NONE accepts everything, BLACKLIST_ONLY rejects only listed blocks or tags,
	 * and WHITELIST_ONLY accepts only listed ones.
	 */
	private boolean isValidCopycatTarget(BlockState target, World world, BlockPos pos) {
		if (target == null || (target.func_177230_c().equals(Blocks.field_150350_a))) return false;
		
		if (target.func_177230_c() instanceof AbstractCopygooBlock) {
			AbstractCopygooBlock copygoo = (AbstractCopygooBlock) target.func_177230_c();
			return copygoo.getTileEntity(world, pos).getCopyState() != null;
		}
		
		// Past goo, the restriction level decides. With level NONE, every non-air block is
		// accepted.
		if (Config.restrictionLevel == RestrictionLevel.NONE) return true;
		
		
		if (Config.restrictionLevel == RestrictionLevel.BLACKLIST_ONLY) {
			if ((!Config.blacklistBlocks.isEmpty() && Config.blacklistBlocks.contains(target.func_177230_c().getRegistryName()))
					|| LionUtil.containsAnyElementOf(target.func_177230_c().getTags(), Config.blacklistTags))
				return false;
				
			else return true;
		}
		
		if (Config.restrictionLevel == RestrictionLevel.WHITELIST_ONLY) {
			if ((!Config.whitelistBlocks.isEmpty() && Config.whitelistBlocks.contains(target.func_177230_c().getRegistryName()))
					|| LionUtil.containsAnyElementOf(target.func_177230_c().getTags(), Config.whitelistTags))
				return true;
				
			else return false;
		}
		
		// Reached only for a level other than the three above. Pillars and slabs can be rejected
		// first by their own config switches.
		if ((Config.blacklistPillars && target.func_177230_c() instanceof RotatedPillarBlock)
				|| (Config.blacklistSlabs && target.func_177230_c() instanceof SlabBlock))
			return false;
		
		// Next, bushes (when enabled), listed blocks and blocks in whitelisted tags are accepted
		// before the blacklist is consulted.
		if ((Config.whitelistBushes && target.func_177230_c() instanceof BushBlock)
				|| (!Config.whitelistBlocks.isEmpty() && Config.whitelistBlocks.contains(target.func_177230_c().getRegistryName()))
				|| LionUtil.containsAnyElementOf(target.func_177230_c().getTags(), Config.whitelistTags))
			return true;
		
		// Any remaining block with at least one state property is accepted unless blacklisted. A
		// block with no properties that reaches this point is rejected.
		if (target.func_177230_c().func_176194_O().func_177623_d().size() > 0) {
			if ((!Config.blacklistBlocks.isEmpty() && Config.blacklistBlocks.contains(target.func_177230_c().getRegistryName()))
					|| LionUtil.containsAnyElementOf(target.func_177230_c().getTags(), Config.blacklistTags))
				return false;
				
			else return true;
		}
		
		
		return false;
	}
	
	private ActionResultType place(BlockItemUseContext context) {
		ItemStack stack = context.func_195996_i();
		
		// func_196011_b reports whether the clicked or adjacent position can be replaced. The null
		// comparisons on the tag are checked before it is read.
		if (!context.func_196011_b() || stack.func_77978_p() == null
				|| stack.func_77978_p().func_74775_l("CopyOf") == null) {
			return ActionResultType.FAIL;
		}
		
		BlockState state = NBTUtil.func_190008_d(stack.func_77978_p().func_74775_l("CopyOf"));
		
		if (state == null) return ActionResultType.FAIL;
		
		// The goo variant's own placement state is used, so the waterlogged flag reflects the
		// fluid at the target.
		BlockState copycat = getCopycatForState(state, context.func_195991_k(), context.func_195995_a(), context.func_195999_j())
				.func_196258_a(context);
		
		if (!canPlace(copycat, context)) {
			return ActionResultType.FAIL;
		} else {
			// Flag 11 combines notifying neighbours (1), sending the change to clients (2) and
			// re-rendering on the main thread (8).
			if (context.func_195991_k().func_180501_a(context.func_195995_a(), copycat, 11)) {
				World world = context.func_195991_k();
				PlayerEntity player = context.func_195999_j();
				BlockPos pos = context.func_195995_a();
				
				// Break particles are always shown. The extra particle carrying the copied state
				// appears only when ClientProxy.canSeeCopycats is false.
				if (world.field_72995_K) {
					ClientUtil.doParticleBreak(pos);
					
					if (!ClientProxy.canSeeCopycats())
						world.func_195594_a(new CopycatParticleData(Registry.UNSOLIDIFIED_COPYCAT, state, true),
								pos.func_177958_n()+0.5D, pos.func_177956_o()+0.5D, pos.func_177952_p()+0.5D, 0.0D, 0.0D, 0.0D);
				}
				
				((AbstractCopygooBlock)copycat.func_177230_c()).updateCopycatPostPlacement(copycat, state, world, pos, player);
				
				// The player argument makes this sound play for everyone nearby except that
				// player. The volume is the mean of the base volume and 1, and the pitch is scaled
				// by 0.8.
				world.func_184133_a(player, pos, SoundType.field_185859_l.func_185841_e(), SoundCategory.BLOCKS, 
						(SoundType.field_185859_l.func_185843_a() + 1.0F) / 2.0F, SoundType.field_185859_l.func_185847_b() * 0.8F);
				// Creative players use no durability. Automated use with no player always costs
				// one point.
				if (player == null || !player.func_184812_l_()) {
					stack.func_96631_a(1, world.func_201674_k(), player instanceof ServerPlayerEntity ? (ServerPlayerEntity)player : null);
				}
				
				// Returns SUCCESS on the client and CONSUME on the server.
				return ActionResultType.func_233537_a_(world.field_72995_K);
			}
			return ActionResultType.FAIL;
		}
	}
	
	/**
	 * Blocks without collision map to passable goo. Solid blocks whose shape is the shared
	 * full-cube instance map to solid goo. Everything else maps to translucent goo. The passable
	 * and translucent groups each pick the XYZ, XZ or unshifted variant so random model offsets
	 * match, as with grass-like plants.
	 */
	private Block getCopycatForState(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity entity) {
		if (!state.func_177230_c().field_235688_at_) {
			return (state.func_177230_c().func_176218_Q() == AbstractBlock.OffsetType.XYZ ?
					Registry.COPYGOO_BLOCK_PASSABLE_XYZ : (state.func_177230_c().func_176218_Q() == AbstractBlock.OffsetType.XZ ? 
							Registry.COPYGOO_BLOCK_PASSABLE_XZ : Registry.COPYGOO_BLOCK_PASSABLE));
		} else {
			if (state.func_200132_m() && state.func_215700_a(world, pos, ISelectionContext.func_216374_a(entity)) == VoxelShapes.func_197868_b()) {
				return Registry.COPYGOO_BLOCK_SOLID;
			} else {
				return (state.func_177230_c().func_176218_Q() == AbstractBlock.OffsetType.XYZ ?
						Registry.COPYGOO_BLOCK_TRANSLUCENT_XYZ : (state.func_177230_c().func_176218_Q() == AbstractBlock.OffsetType.XZ ? 
								Registry.COPYGOO_BLOCK_TRANSLUCENT_XZ : Registry.COPYGOO_BLOCK_TRANSLUCENT));
			}
		}
	}
	
	private boolean canPlace(BlockState copycat, BlockItemUseContext context) {
		// With no player, as with some automated placements, a dummy selection context is used.
		ISelectionContext ctx = context.func_195999_j() == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(context.func_195999_j());
		// Asks the world whether the goo state can occupy the position without colliding with an
		// entity, under that context.
		return context.func_195991_k().func_226663_a_(copycat, context.func_195995_a(), ctx);
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack) {//	not enchantable
		return false;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		CompoundNBT nbt = stack.func_196082_o();
		StringTextComponent block = new StringTextComponent(TextFormatting.GRAY + "Block: ");
		boolean hasProperties = false;
		StringTextComponent meta = new StringTextComponent(TextFormatting.GRAY + "Meta: ");
		
		ArrayList<StringTextComponent> meta_vals = new ArrayList<>();
		
		// A missing selection or an air selection both show "None".
		if (!nbt.func_74764_b("CopyOf") || nbt.func_74775_l("CopyOf").func_74779_i("Name") == null || 
				nbt.func_74775_l("CopyOf").func_74779_i("Name").equals("minecraft:air")) {
			
			block.func_240702_b_("None");
		} else {
			Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.func_74775_l("CopyOf").func_74779_i("Name")));
			if (b != null) {
				block.func_230529_a_((new TranslationTextComponent(b.func_149739_a())).func_230530_a_((Style.field_240709_b_).func_240723_c_(TextFormatting.YELLOW)));
				
				// func_74775_l returns an empty compound rather than null for a missing key, so
				// the isEmpty check below decides whether there are properties.
				if (nbt.func_74775_l("CopyOf").func_74775_l("Properties") != null) {
					CompoundNBT properties = nbt.func_74775_l("CopyOf").func_74775_l("Properties");
					
					if (!properties.isEmpty()) {
						hasProperties = true;
						
						for (String key : properties.func_150296_c()) {
							Object val = properties.func_74781_a(key);
							
							// Byte tags are shown as booleans (non-zero is true); every other tag
							// uses its own string form.
							if (((INBT) val).func_225647_b_().equals(ByteNBT.field_229668_a_)) val = properties.func_74767_n(key);
							
							meta_vals.add(new StringTextComponent(TextFormatting.YELLOW + key + " = " + val.toString()));
						}
					}
				}
			} else block.func_240702_b_("Unknown");
		}
		tooltip.add(block);
		
		// hasProperties is set only when at least one property exists, so meta_vals.get(0) below
		// always has an element.
		if (hasProperties) {
			// 340 is the left shift key code
			if (InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), 340)) {
				// The first property shares the "Meta: " line, and each later one gets an indented
				// line. For example, with two properties, the second appears as "     - key =
				// value".
				tooltip.add(meta.func_230529_a_(meta_vals.get(0)));
				int i = 0;
				
				for (StringTextComponent stc : meta_vals) {
					if (i > 0) tooltip.add(new StringTextComponent(TextFormatting.GRAY + "     - ").func_230529_a_(stc));
					++i;
				}
			} else {
				// Without the key held, a three-part hint line is shown in alternating colours.
				TranslationTextComponent hint1 = new TranslationTextComponent("message.copycat.hint1");
				TranslationTextComponent hint2 = new TranslationTextComponent("message.copycat.hint2");
				TranslationTextComponent hint3 = new TranslationTextComponent("message.copycat.hint3a");
				tooltip.add(meta.func_230529_a_(hint1.func_230530_a_((Style.field_240709_b_).func_240712_a_(TextFormatting.YELLOW)))
						.func_230529_a_(hint2.func_230530_a_((Style.field_240709_b_).func_240712_a_(TextFormatting.GOLD)))
						.func_230529_a_(hint3.func_230530_a_((Style.field_240709_b_).func_240712_a_(TextFormatting.YELLOW))));
			}
		}
	}
}
