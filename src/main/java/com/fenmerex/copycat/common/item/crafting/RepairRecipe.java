/*
 * Shapeless repair recipe: exactly one damaged stack of the repairable item plus one or more
 * listed material stacks yields a copy of it with damage lowered by the summed fraction of maximum
 * durability the materials are worth. Materials are held twice, as an ordered item list for
 * matching and displayed ingredients and as an item-to-fraction map for the repair amount and
 * network writing. The Serializer reads the repairable and a materials array from JSON, rejecting
 * a non-damageable repairable, a material that is the repairable itself and duplicate materials,
 * and sends group, repairable, count and item/value pairs over the network.
 */
package com.fenmerex.copycat.common.item.crafting;

import com.fenmerex.copycat.common.Registry;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;
import java.util.Map;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.apache.commons.lang3.tuple.Pair;

/* - A basic repair recipe
 	Currently:
		- Normal Durability repair
		- Repairs using a set list of Items
		- Each Item used repairs a certain fraction of the maximum durability
*/

public class RepairRecipe implements ICraftingRecipe
{
	private final ResourceLocation id;
	private final String group;
	private final ItemStack repairable;
	private NonNullList<Ingredient> serialized_ingredients;
	/**
	 * Material items in the order given; only the item is kept, not the stack's count or tag.
	 */
	private final List<Item> valid_items;
	/**
	 * Fraction of maximum durability restored per material stack, keyed by item.
	 */
	private final Map<Item, Float> item_values;
	
	public RepairRecipe(final ResourceLocation id, final String group, final ItemStack repairable, final List<Pair<ItemStack, Float>> materials) 
	{
		this.id = id;
		this.group = group;
		this.repairable = repairable;
		// Both collections are filled from the same pairs, each keyed by the item of the pair's
		// stack.
		this.valid_items = Util.func_200696_a(Lists.newArrayList(), list -> { materials.forEach(pair -> list.add(pair.getLeft().func_77973_b())); });
		this.item_values = Util.func_200696_a(Maps.newHashMap(), map -> { materials.forEach(pair -> map.put(pair.getLeft().func_77973_b(), pair.getRight())); });
	}

	public ResourceLocation func_199560_c() 
	{
		return this.id;
	}

	public String func_193358_e() 
	{
		return this.group;
	}

	/**
	 * Each non-empty slot is counted as a damaged repairable, a material, or other; the repairable
	 * item with zero damage falls through to the material test, and since JSON parsing forbids it
	 * as a material it counts as other. Stack sizes are ignored.
	 */
	public boolean matches(final CraftingInventory inventory, final World world) 
	{
		int repairables = 0;
		int materials = 0;
		int other = 0;
		for (int slot = 0; slot < inventory.func_70302_i_(); ++slot)
		{
			final ItemStack stack = inventory.func_70301_a(slot);
			if (!stack.func_190926_b()) 
			{
				final Item stackItem = stack.func_77973_b();							
				if (this.repairable.func_77973_b().equals(stackItem) && stack.func_77952_i() > 0) 
				{
					repairables++;
				}
				else if (this.valid_items.contains(stackItem)) 
				{
					materials++;
				}
				else
				{
					// One foreign item already decides the result, so scanning stops.
					other++;
					break;
				}
			}
		}
		// Two damaged repairables, no material, or any foreign item all fail.
		return repairables == 1 && materials > 0 && other == 0;
	}

	/**
	 * Takes the first repairable stack as the target; a second one is kept out of the material
	 * branch explicitly and so sets error, as does any foreign item, and an empty stack comes
	 * back.
	 */
	public ItemStack assemble(final CraftingInventory inventory) 
	{
		ItemStack toRepair = ItemStack.field_190927_a;
		List<ItemStack> materials = Lists.newArrayList();
		boolean error = false;
		
		for (int slot = 0; slot < inventory.func_70302_i_(); ++slot)
		{
			final ItemStack stack = inventory.func_70301_a(slot);
			if (!stack.func_190926_b()) 
			{
				final Item stackItem = stack.func_77973_b();							
				if (this.repairable.func_77973_b().equals(stackItem) && toRepair.func_190926_b()) 
				{
					toRepair = stack;
				}
				else if (this.valid_items.contains(stackItem) && !this.repairable.func_77973_b().equals(stackItem)) 
				{
					materials.add(stack);
				}
				else
				{
					error = true;
					break;
				}
			}
		}
		
		if (!toRepair.func_190926_b() && !materials.isEmpty() && !error)
		{
			// Each material stack adds its value once regardless of stack size, and adding stops
			// as soon as the sum passes 1.0, though the last value still counts.
			float percent = 0.0f;		
			for (ItemStack material : materials) 
			{
				final Float value = this.item_values.get(material.func_77973_b());
				percent += value;
				if (percent > 1.0f)
					break;
			}
			
			if (percent > 0.0f)
			{
				ItemStack repaired = toRepair.func_77946_l();
				// Worked case: three materials worth 0.25 each give 0.75; with maximum durability
				// 200 that is 150, so damage 180 drops to 30. The cast truncates, so 0.25 of 250
				// gives 62, not 62.5.
				final int repaired_value = (int) (repaired.func_77958_k() * percent);
				// Clamping at zero covers sums above 1.0, whose repair exceeds the current damage.
				repaired.func_196085_b(Math.max(0, repaired.func_77952_i() - repaired_value));
				return repaired;
			}
		}
		
		return ItemStack.field_190927_a;
	}

	/**
	 * Needs room for at least the repairable and one material, in any shape.
	 */
	public boolean func_194133_a(int width, int height) 
	{		
		return width * height >= 2;
	}

	@Override
	public NonNullList<Ingredient> func_192400_c() 
	{
		if (this.serialized_ingredients == null)
		{
			// Slot 0 is the repairable as a stack ingredient; the materials follow as item
			// ingredients in list order.
			Ingredient[] ingredients = new Ingredient[this.valid_items.size() + 1];

			ingredients[0] = Ingredient.func_193369_a(this.repairable);
			
			for (int i = 0; i < this.valid_items.size(); ++i) 
			{
				ingredients[i+1] = Ingredient.func_199804_a(this.valid_items.get(i));				
			}
			this.serialized_ingredients = NonNullList.func_193580_a(Ingredient.field_193370_a, ingredients);
		}
		return this.serialized_ingredients;
	}

	/**
	 * The displayed result is the stored repairable stack, not a repaired copy.
	 */
	public ItemStack func_77571_b() 
	{
		return this.repairable;
	}

	public IRecipeSerializer<?> func_199559_b() 
	{
		return Registry.REPAIR_RECIPE_SERIALIZER;
	}	
	
    /**
     * Non-object array elements are skipped silently. Duplicates are detected by item through
     * memory, so two entries for one item throw even if written differently, and a material of the
     * same item as cantBe throws too.
     */
    private static List<Pair<ItemStack, Float>> collectItemFloatPairs(final JsonArray array, final ItemStack cantBe)
    {
        List<Item> memory = Lists.newArrayList();
        List<Pair<ItemStack, Float>> collected = Lists.newArrayList();
        array.forEach(element -> 
        {
        	if (element instanceof JsonObject)
        	{
        	    JsonObject entry = (JsonObject) element;
        	    ItemStack material = CraftingHelper.getItemStack(JSONUtils.func_152754_s(entry, "material"), false);
        	    if (cantBe.func_77973_b().equals(material.func_77973_b()))
        	    	throw new JsonParseException("Material can't be Repair Item itself!");
        	    if (memory.contains(material.func_77973_b()))
        	    	throw new JsonParseException("Duplicate entry for [" + material.func_77973_b().getRegistryName() +  "]");
        	    else
        	    {
        	    	 memory.add(material.func_77973_b());
        	    }
        	    // repair_value is read as a float fraction of maximum durability, for example 0.25
        	    // for a quarter.
        	    Float repairValue = JSONUtils.func_151217_k(entry, "repair_value");
        	    collected.add(Pair.of(material, repairValue));
        	}
        });
        return collected;
    }

	@Override
	public ItemStack func_77572_b(final CraftingInventory inventory) 
	{
		return this.assemble(inventory);
	}

	@Override
	public boolean func_77569_a(final CraftingInventory inventory, final World world) 
	{
		return this.matches(inventory, world);
	}
    
    //	Serialization for this recipe	
        public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<RepairRecipe> 
        {
    		private static final ResourceLocation ID = new ResourceLocation("copycat", "crafting_repair");

    		public Serializer() { this.setRegistryName(ID); }

    		@Override
    		public RepairRecipe func_199425_a_(final ResourceLocation id, final JsonObject json) 
    		{
    			final String group = JSONUtils.func_151219_a(json, "group", "");
    			final ItemStack repairItem = CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, "repairable"), false);
    			// Rejected at load time because the recipe works only through damage values.
    			if (!repairItem.func_77984_f())
    				throw new JsonParseException("Repair Item [" + repairItem.func_77973_b().getRegistryName() + "] is not damageable!");
            	final JsonArray jsonMaterials = JSONUtils.func_151214_t(json, "materials");
            	final List<Pair<ItemStack, Float>> materials = collectItemFloatPairs(jsonMaterials, repairItem);
    			return new RepairRecipe(id, group, repairItem, materials);
    		}

    		@Override
    		public RepairRecipe func_199426_a_(final ResourceLocation id, final PacketBuffer buffer) 
    		{   
            	// Read order mirrors func_199427_a_: group, repairable, material count, then each
            	// material stack followed by its float.
            	final String group = buffer.func_150789_c(32767);
            	final ItemStack repairable = buffer.func_150791_c();
            	final int size = buffer.readInt();
            	final List<Pair<ItemStack, Float>> materials = Lists.newArrayList();
            	for (int i = 0; i < size; i++)
            	{
            		final ItemStack material = buffer.func_150791_c();
            		final Float repair_value = buffer.readFloat();
            		materials.add(Pair.of(material, repair_value));
            	}
    			return new RepairRecipe(id, group, repairable, materials);
    		}

    		@Override
    		public void func_199427_a_(final PacketBuffer buffer, final RepairRecipe recipe) 
    		{
    			buffer.func_180714_a(recipe.group);
    			buffer.func_150788_a(recipe.repairable);
    			// Entries come from the map, so each material is sent as a fresh single-item stack
    			// of its item paired with its value.
    			buffer.writeInt(recipe.item_values.entrySet().size());
    			for (Map.Entry<Item, Float> entry : recipe.item_values.entrySet()) 
    			{
    				buffer.func_150788_a(new ItemStack(entry.getKey()));
    				buffer.writeFloat(entry.getValue().floatValue());
				}			
    		}
        }
}
