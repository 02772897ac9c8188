/*
 * Shaped crafting recipe whose cells hold exact item stacks instead of ingredient sets, matched at
 * any offset in the crafting grid either as written or flipped left to right. The nested
 * Serializer turns JSON into the recipe via getPatternFrom, getKeysFrom and patternToList, and
 * copies it over the network as group, width, height, the row-major cell stacks and the result.
 * Every grid slot takes part in a match, so slots outside the placed pattern are compared against
 * an empty stack. The Ingredient list exposed for recipe display is built on first request and
 * cached.
 */
package com.fenmerex.copycat.common.item.crafting;

import com.fenmerex.copycat.common.Registry;
import com.fenmerex.copycat.util.LionUtil;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.Set;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.registries.ForgeRegistryEntry;

/* - Shaped recipe built from item stacks.
 	Currently:
		- Matches the pattern as written or mirrored
*/

public class AdvancedShapedRecipe implements ICraftingRecipe, IShapedRecipe<CraftingInventory>
{
	private final ResourceLocation id;
	private final String group;
	private final int width;
	private final int height;
	/**
	 * Row-major list of width*height stacks: cell (x, y) sits at x + y*width, and an empty stack
	 * marks a cell that must stay empty.
	 */
	private final NonNullList<ItemStack> ingredients;
	private final ItemStack result;
	/**
	 * Null until func_192400_c first builds it; not final because it is filled lazily.
	 */
	private NonNullList<Ingredient> serialized_ingredients;
	
	public AdvancedShapedRecipe(final ResourceLocation id, final String group, final int width, final int height, final NonNullList<ItemStack> ingredients, final ItemStack result) 
	{
		this.id = id;
		this.group = group;
		this.width = width;
		this.height = height;
		this.ingredients = ingredients;
		this.result = result;
	}

	@Override
	public ResourceLocation func_199560_c() 
	{
		return this.id;
	}

	@Override
	public String func_193358_e() 
	{
		return this.group;
	}
	
    public int getRecipeWidth()
    {
        return this.width;
    }

    public int getRecipeHeight()
    {
        return this.height;
    }

	/**
	 * Tries each top-left offset at which the pattern fits inside the grid, mirrored first and
	 * then as written. A 3x3 grid with a 2x2 pattern gives offsets 0..1 on each axis, so up to
	 * eight checks; a pattern larger than the grid makes the loop bound negative and returns
	 * false.
	 */
	@Override
	public boolean func_77569_a(final CraftingInventory inventory, final World world) 
	{	
		for (int i = 0; i <= inventory.func_174922_i() - this.width; ++i)
		{
			for (int j = 0; j <= inventory.func_174923_h() - this.height; ++j)
			{
				if (this.doesXYmakePattern(inventory, i, j, true))
				{
					return true;
				}
				if (this.doesXYmakePattern(inventory, i, j, false))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Walks the whole grid, not just the pattern's area: each slot is mapped to pattern
	 * coordinates (dx, dy) relative to offset (x, y), and any slot outside the pattern must equal
	 * an empty stack, so a stray item anywhere fails the match.
	 */
	private boolean doesXYmakePattern(final CraftingInventory inventory, final int x, final int y, final boolean mirrored)
	{
		for (int i = 0; i < inventory.func_174922_i(); ++i)
		{
			for (int j = 0; j < inventory.func_174923_h(); ++j)
			{
				final int dx = i - x;
				final int dy = j - y;
				ItemStack ingredient = ItemStack.field_190927_a;

				if (dx >= 0 && dy >= 0 && dx < this.width && dy < height)
				{
					if (mirrored)
					{
						// Mirroring reads the row from its far end: with width 3, dx 0 takes
						// column 2 and dx 2 takes column 0.
						ingredient = this.ingredients.get(this.width - dx - 1 + dy * width);
					}
					else
					{
						ingredient = this.ingredients.get(dx + dy * width);
					}
				}
				// Slots are indexed row-major with the grid width as the stride; the first
				// mismatch ends the check.
				if (!LionUtil.compareItemStacks(ingredient, inventory.func_70301_a(i + j * inventory.func_174922_i())))
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(final CraftingInventory inventory) 
	{
		return this.func_77571_b().func_77946_l();
	}

	/**
	 * Fits any grid at least as wide and as tall as the pattern.
	 */
	public boolean func_194133_a(final int width, final int height) 
	{
		return width >= this.width && height >= this.height;
	}

	/**
	 * Each stack is wrapped in a single-stack Ingredient in the same row-major order, collected
	 * into a NonNullList whose default element is Ingredient.field_193370_a.
	 */
	public NonNullList<Ingredient> func_192400_c() 
	{
		if (this.serialized_ingredients == null)
		{
			Ingredient[] ingredients = new Ingredient[this.ingredients.size()];

			for (int i = 0; i < this.ingredients.size(); ++i) 
			{
				ingredients[i] = Ingredient.func_193369_a(this.ingredients.get(i));						
			}

			this.serialized_ingredients = NonNullList.func_193580_a(Ingredient.field_193370_a, ingredients);
		}

		return this.serialized_ingredients;
	}

	public ItemStack func_77571_b() 
	{
		return this.result;
	}

	public IRecipeSerializer<?> func_199559_b() 
	{
		return Registry.ADV_SHAPED_RECIPE_SERIALIZER;
	}	
	
    /**
     * Each row must be a JSON string, and the element path such as pattern[1] labels the error
     * when it is not; an empty array is rejected.
     */
    private static String[] getPatternFrom(final JsonArray jsonArray)
    {
        final String[] pattern = new String[jsonArray.size()];

        if (pattern.length == 0)
        {
            throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
        }

        for (int i = 0; i < pattern.length; ++i)
        {
            pattern[i] = JSONUtils.func_151206_a(jsonArray.get(i), "pattern[" + i + "]");
        }

        return pattern;
    }
    
    /**
     * Every key must be a single non-space character mapped to a JSON object describing an item
     * stack.
     */
    private static Map<String, ItemStack> getKeysFrom(final JsonObject jsonObj) 
    {
        final Map<String, ItemStack> keyMap = Maps.newHashMap();

        for (final Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) 
        {
            if (entry.getKey().length() != 1)
            {
                throw new JsonSyntaxException("Invalid key entry: '" + (entry.getKey()) + "' is an invalid symbol (must be 1 character only).");
            }

            if (" ".equals(entry.getKey()))
            {
                throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
            }
            
            if (!(entry.getValue() instanceof JsonObject))
            {
            	throw new JsonSyntaxException("Invalid key value");
            }
            
            // Key stacks are read with the flag set to true, while the result in func_199425_a_ is
            // read with false.
            keyMap.put(entry.getKey(), CraftingHelper.getItemStack((JsonObject)entry.getValue(), true));
        }

        // Space is added after the loop so it always stands for an empty cell and never needs a
        // key entry.
        keyMap.put(" ", ItemStack.field_190927_a);
        return keyMap;
    }
    
    /**
     * Lays the rows into one list at x + firstRowLength*y; for rows "AB" and "C " the list becomes
     * A, B, C, empty. Any symbol absent from the key map throws.
     */
    private static NonNullList<ItemStack> patternToList(final String[] pattern, final Map<String, ItemStack> keyMap) 
    {
        final NonNullList<ItemStack> list = NonNullList.func_191197_a(pattern[0].length() * pattern.length, ItemStack.field_190927_a);
        final Set<String> set = Sets.newHashSet(keyMap.keySet());
        set.remove(" ");

        for (int y = 0; y < pattern.length; ++y) 
        {
            for (int x = 0; x < pattern[y].length(); ++x) 
            {
                final String key = pattern[y].substring(x, x + 1);
                final ItemStack stack = keyMap.get(key);

                if (stack == null)
                {
                	throw new JsonSyntaxException("Pattern references symbol '" + key + "' but it's not defined in the key");
                }

                set.remove(key);
                list.set(x + pattern[0].length() * y, stack);
            }
        }

        return list;
    }
	
    	public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<AdvancedShapedRecipe> 
    	{
    		private static final ResourceLocation ID = new ResourceLocation("copycat", "crafting_shaped_advanced");

    		public Serializer() { this.setRegistryName(ID); }

    		@Override
    		public AdvancedShapedRecipe func_199425_a_(final ResourceLocation id, final JsonObject json) 
    		{
    			// Group defaults to an empty string when absent; width comes from the first
    			// pattern row and height from the row count.
    			final String group = JSONUtils.func_151219_a(json, "group", "");
            	final String[] pattern = AdvancedShapedRecipe.getPatternFrom(JSONUtils.func_151214_t(json, "pattern"));
            	final int width = pattern[0].length();
            	final int height = pattern.length;
            	final Map<String, ItemStack> keyMap = AdvancedShapedRecipe.getKeysFrom(JSONUtils.func_152754_s(json, "key"));
            	final NonNullList<ItemStack> itemPattern = AdvancedShapedRecipe.patternToList(pattern, keyMap);
            	final ItemStack result = CraftingHelper.getItemStack(JSONUtils.func_152754_s(json, "result"), false);
            	return new AdvancedShapedRecipe(id, group, width, height, itemPattern, result);
    		}

    		@Override
    		public AdvancedShapedRecipe func_199426_a_(ResourceLocation id, final PacketBuffer buffer) 
    		{    
            	// Read order must match func_199427_a_: group, width, height, the pattern's stacks,
            	// then the result.
            	final String group = buffer.func_150789_c(32767);
            	final int width = buffer.readInt();
            	final int height = buffer.readInt();
            	// The list is pre-sized from the two ints just read, so exactly width*height
            	// stacks are consumed before the result.
            	final NonNullList<ItemStack> itemPattern = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
            	for (int i = 0; i < itemPattern.size(); i++)
            	{
            		itemPattern.set(i, buffer.func_150791_c());
            	}
            	final ItemStack result = buffer.func_150791_c();
    			return new AdvancedShapedRecipe(id, group, width, height, itemPattern, result);
    		}

    		@Override
    		public void func_199427_a_(final PacketBuffer buffer, final AdvancedShapedRecipe recipe) 
    		{
    			// The ingredients list written here has width*height entries when built by
    			// patternToList or by the reader, which is what func_199426_a_ expects to read
    			// back.
    			buffer.func_180714_a(recipe.group);
    			buffer.writeInt(recipe.width);
    			buffer.writeInt(recipe.height);
    			for (ItemStack ingredient : recipe.ingredients)
    			{
    				buffer.func_150788_a(ingredient);
    			}
    			buffer.func_150788_a(recipe.result);
    		}
        }
}
