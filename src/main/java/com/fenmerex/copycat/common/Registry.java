/*
 * Holds the mod's items, blocks, tile entity type, recipe serializers and particle types in static
 * fields, and fills them from Forge registry events. CommonProxy.init registers this class on the
 * mod bus; after that, each @SubscribeEvent method builds its objects, stores them and registers
 * them. The fields stay null until their event has fired, so they must not be read earlier. The
 * tile entity handler reads the block fields, so it relies on Forge firing the Block registry
 * event before the others.
 */
package com.fenmerex.copycat.common;

import com.fenmerex.copycat.client.particle.CopycatParticleData;
import com.fenmerex.copycat.common.block.PassableCopygooBlock;
import com.fenmerex.copycat.common.block.SolidCopygooBlock;
import com.fenmerex.copycat.common.block.TranslucentCopygooBlock;
import com.fenmerex.copycat.common.item.CopycatGogglesItem;
import com.fenmerex.copycat.common.item.CopycatPasteItem;
import com.fenmerex.copycat.common.item.RegisteredItemWithHint;
import com.fenmerex.copycat.common.item.crafting.AdvancedShapedRecipe;
import com.fenmerex.copycat.common.item.crafting.RepairRecipe;
import com.fenmerex.copycat.common.tileentity.CopycatTileEntity;
import com.mojang.serialization.Codec;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.particles.ParticleType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Registry {
	
	/**
	 * Static and mutable: assigned once in onItemRegistry and read elsewhere, for example by the
	 * goggles layer's head check.
	 */
	public static Item COPYCAT_PASTE;
	public static Item OCELOT_PASTE;
	public static Item COPYCAT_PASTE_T1;
	public static Item COPYCAT_PASTE_T2;
	public static Item COPYCAT_PASTE_T3;
	public static Item COPYCAT_GOGGLES;
	
	public static Block COPYGOO_BLOCK_SOLID;
	public static Block COPYGOO_BLOCK_TRANSLUCENT;
	public static Block COPYGOO_BLOCK_TRANSLUCENT_XZ;
	public static Block COPYGOO_BLOCK_TRANSLUCENT_XYZ;
	public static Block COPYGOO_BLOCK_PASSABLE;
	public static Block COPYGOO_BLOCK_PASSABLE_XZ;
	public static Block COPYGOO_BLOCK_PASSABLE_XYZ;
	
	public static TileEntityType<CopycatTileEntity> COPYCAT_TILE_ENT;
	
	public static RepairRecipe.Serializer REPAIR_RECIPE_SERIALIZER;
	public static AdvancedShapedRecipe.Serializer ADV_SHAPED_RECIPE_SERIALIZER;
	
	public static ParticleType<CopycatParticleData> UNSOLIDIFIED_COPYCAT;
	public static ParticleType<CopycatParticleData> BLINKING_COPYCAT;
	
	@SubscribeEvent
	public static void onItemRegistry(final RegistryEvent.Register<Item> event) {
		
		// Each of the two hint items takes a translation key with two translated arguments and a
		// stack limit of 64.
		COPYCAT_PASTE =  new RegisteredItemWithHint("copycat_paste", 
												new TranslationTextComponent("message.copycat.how_to_paste_a", new TranslationTextComponent(Items.field_151123_aH.func_77658_a()),
														new TranslationTextComponent(EntityType.field_220360_g.func_210760_d())), 
												true, 
												new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f));
		
		OCELOT_PASTE = new RegisteredItemWithHint("copyocelot_paste", 
											  new TranslationTextComponent("message.copycat.how_to_paste_b", new TranslationTextComponent("item.copycat.copycat_paste"),
													  new TranslationTextComponent(EntityType.field_200781_U.func_210760_d())), 
											  true,
											  new Item.Properties().func_200917_a(64).func_200916_a(ItemGroup.field_78026_f));
		
		// The three paste tiers share a stack limit of 1 and differ in the value given to
		// func_200918_c (16, 128, or none) and in rarity (none, UNCOMMON, RARE).
		COPYCAT_PASTE_T1 = new CopycatPasteItem("cat_paste", new Item.Properties().func_200917_a(1).func_200918_c(16).func_200916_a(ItemGroup.field_78026_f));
		COPYCAT_PASTE_T2 = new CopycatPasteItem("ocelot_paste", new Item.Properties().func_200917_a(1).func_200918_c(128).func_208103_a(Rarity.UNCOMMON).func_200916_a(ItemGroup.field_78026_f));
		COPYCAT_PASTE_T3 = new CopycatPasteItem("lion_paste", new Item.Properties().func_200917_a(1).func_208103_a(Rarity.RARE).func_200916_a(ItemGroup.field_78026_f));
		
		// The goggles item is built with no arguments; its settings live in CopycatGogglesItem.
		COPYCAT_GOGGLES = new CopycatGogglesItem();
		
		// Registered in one call; a field assigned above but left out of this list never enters
		// the registry.
		event.getRegistry().registerAll(COPYCAT_PASTE, OCELOT_PASTE, COPYCAT_PASTE_T1, COPYCAT_PASTE_T2, COPYCAT_PASTE_T3, COPYCAT_GOGGLES);
	}
	
	@SubscribeEvent
	public static void onBlockRegistry(final RegistryEvent.Register<Block> event) {
		
		// Solid has one variant, while translucent and passable each come with NONE, XZ and XYZ
		// offset types, giving seven blocks.
		COPYGOO_BLOCK_SOLID = new SolidCopygooBlock("solid_copycat", AbstractBlock.OffsetType.NONE);
		COPYGOO_BLOCK_TRANSLUCENT = new TranslucentCopygooBlock("translucent_copycat", AbstractBlock.OffsetType.NONE);
		COPYGOO_BLOCK_TRANSLUCENT_XZ = new TranslucentCopygooBlock("translucenth_copycat", AbstractBlock.OffsetType.XZ);
		COPYGOO_BLOCK_TRANSLUCENT_XYZ = new TranslucentCopygooBlock("translucenthv_copycat", AbstractBlock.OffsetType.XYZ);
		COPYGOO_BLOCK_PASSABLE = new PassableCopygooBlock("passable_copycat", AbstractBlock.OffsetType.NONE);
		COPYGOO_BLOCK_PASSABLE_XZ = new PassableCopygooBlock("passableh_copycat", AbstractBlock.OffsetType.XZ);
		COPYGOO_BLOCK_PASSABLE_XYZ = new PassableCopygooBlock("passablehv_copycat", AbstractBlock.OffsetType.XYZ);
		
		event.getRegistry().registerAll(COPYGOO_BLOCK_SOLID, COPYGOO_BLOCK_TRANSLUCENT, COPYGOO_BLOCK_TRANSLUCENT_XZ, COPYGOO_BLOCK_TRANSLUCENT_XYZ, COPYGOO_BLOCK_PASSABLE, COPYGOO_BLOCK_PASSABLE_XZ, COPYGOO_BLOCK_PASSABLE_XYZ);
	}
    
	@SubscribeEvent
	public static void onTileEntityRegistry(final RegistryEvent.Register<TileEntityType<?>> event) {
		
		// The seven blocks that may host the copycat tile entity; they must already be assigned,
		// which holds because blocks are registered first.
		Block[] valids = { COPYGOO_BLOCK_SOLID, COPYGOO_BLOCK_TRANSLUCENT, COPYGOO_BLOCK_TRANSLUCENT_XZ, COPYGOO_BLOCK_TRANSLUCENT_XYZ, 
				COPYGOO_BLOCK_PASSABLE, COPYGOO_BLOCK_PASSABLE_XZ, COPYGOO_BLOCK_PASSABLE_XYZ };
		
        COPYCAT_TILE_ENT = TileEntityType.Builder.func_223042_a(CopycatTileEntity::new, valids).func_206865_a(null);
        // Named before it is registered, since registering requires a registry name.
        COPYCAT_TILE_ENT.setRegistryName("copycat", "copycat_tile_entity");
        event.getRegistry().register(COPYCAT_TILE_ENT);
		
	}
	
	@SubscribeEvent
	public static void onRecipeRegistry(final RegistryEvent.Register<IRecipeSerializer<?>> event) {
		
		// Kept in static fields so recipe code can refer to the same serializer instances that
		// were registered.
		REPAIR_RECIPE_SERIALIZER = new RepairRecipe.Serializer();
		ADV_SHAPED_RECIPE_SERIALIZER = new AdvancedShapedRecipe.Serializer();
        
        event.getRegistry().registerAll(REPAIR_RECIPE_SERIALIZER, ADV_SHAPED_RECIPE_SERIALIZER);
	}
	
	@SubscribeEvent
	public static void onParticleRegistry(final RegistryEvent.Register<ParticleType<?>> event) {
		// An anonymous subclass, because the codec is built from the type instance itself through
		// this, which only exists inside the instance.
		UNSOLIDIFIED_COPYCAT = new ParticleType<CopycatParticleData>(false, CopycatParticleData.DESERIALIZER) {
			@SuppressWarnings("deprecation")
			@Override
			public Codec<CopycatParticleData> func_230522_e_() {
				return CopycatParticleData.CODEC_LAZY(this);
			}
		};
		UNSOLIDIFIED_COPYCAT.setRegistryName("copycat", "unsolidified_goo"); 
		
		
		// Same setup as UNSOLIDIFIED_COPYCAT, differing only in its registry name.
		BLINKING_COPYCAT = new ParticleType<CopycatParticleData>(false, CopycatParticleData.DESERIALIZER) {
			@SuppressWarnings("deprecation")
			@Override
			public Codec<CopycatParticleData> func_230522_e_() {
				return CopycatParticleData.CODEC_LAZY(this);
			}
		};
		BLINKING_COPYCAT.setRegistryName("copycat", "blinking_goo"); 

		event.getRegistry().registerAll(UNSOLIDIFIED_COPYCAT, BLINKING_COPYCAT);
	}
	
}
