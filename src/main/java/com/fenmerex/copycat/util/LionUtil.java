/*
 * Player, item-stack and NBT helpers that work through the Minecraft API. The stack comparisons
 * write each stack into a fresh compound and compare its text form, either whole or key by key,
 * and compareItemStackCollection chooses between them. fromString parses brace-and-colon text into
 * nested compounds by splitting on ':' and ','. It keeps the compound being filled on an
 * ObjectStack, and handleStringToData picks each value's type from its suffix.
 */
package com.fenmerex.copycat.util;

import com.fenmerex.copycat.Copycat;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class LionUtil 
{	
	/**
	 * One sixteenth of a block, 0.0625.
	 */
	public static final float PIXEL = 1F / 16F;
	
	public static void consumeHand(PlayerEntity player, Hand usedHand)
	{
		// The held stack shrinks by one only on the server side and only for a player not in
		// creative mode.
		if (!player.field_70170_p.field_72995_K && !player.func_184812_l_())
		{
			player.func_184586_b(usedHand).func_190918_g(1);
		}
	}
	
	public static void sendMessage(World world, PlayerEntity player, ITextComponent text)
	{
		// Nothing is sent for a null player or on the client side; the player is cast to
		// ServerPlayerEntity and the text goes out with the GAME_INFO chat type.
		if (player != null && !world.field_72995_K)
        {
            ((ServerPlayerEntity)player).func_241151_a_(text, ChatType.GAME_INFO, Util.field_240973_b_);
        }
	}
	
	public static boolean containsAnyElementOf(Collection<ResourceLocation> compare, Collection<ResourceLocation> with)
	{
		if (compare.isEmpty() || with.isEmpty()) return false;
		
		for (ResourceLocation loc : compare)
		{
			if (with.contains(loc))
			{
				return true;
			}
		}
		
		return false;
	}
	
	public static Hand getHandWithItem(PlayerEntity ent, Item item)
	{
		if (ent != null)
		{
			// The main hand is checked first, so MAIN_HAND wins when both hands hold the item;
			// null means neither hand holds it or the entity is null.
			if (ent.func_184586_b(Hand.MAIN_HAND).func_77973_b().equals(item))
			{
				return Hand.MAIN_HAND;
			}
			else if (ent.func_184586_b(Hand.OFF_HAND).func_77973_b().equals(item))
			{
				return Hand.OFF_HAND;
			}
		}
		
		return null;
	}
	
	public static List<String> colorsFor(String obj)
	{
		// Sixteen color prefixes in a fixed order, so colorsFor("wool") starts with "white_wool"
		// and ends with "black_wool".
		return Lists.newArrayList("white_" + obj, "orange_" + obj, "magenta_" + obj, "light_blue_" + obj, "yellow_" + obj, "lime_" + obj, "pink_" + obj, "gray_" + obj, "light_gray_" + obj, "cyan_" + obj, "purple_" + obj, "blue_" + obj, "brown_" + obj, "green_" + obj, "red_" + obj, "black_" + obj);
	}
	
	public static String getItemStackAsString(ItemStack stack)
	{
		return stack.func_77955_b(new CompoundNBT()).func_150285_a_();
	}
	
	public static boolean strictCompareItemStacks(ItemStack first, ItemStack second)
	{
		return first.func_77955_b(new CompoundNBT()).func_150285_a_().equals(second.func_77955_b(new CompoundNBT()).func_150285_a_());
	}
	
	/**
	 * id and Count must be equal, and each key in the first tag must appear in the second with the
	 * same text. Extra keys in the second tag still match, and a first stack with no tag matches
	 * any second tag, so argument order matters.
	 */
	public static boolean compareItemStacks(ItemStack first, ItemStack second)
	{
		CompoundNBT firstNBT = first.func_77955_b(new CompoundNBT());
		CompoundNBT secondNBT = second.func_77955_b(new CompoundNBT());
		
		if (!firstNBT.func_74779_i("id").equals(secondNBT.func_74779_i("id"))) return false;
		
		if (firstNBT.func_74771_c("Count") != secondNBT.func_74771_c("Count")) return false;
		
		if (firstNBT.func_74764_b("tag") && !secondNBT.func_74764_b("tag")) return false;
		
		if (firstNBT.func_74764_b("tag") && secondNBT.func_74764_b("tag"))
		{
			for (String key : firstNBT.func_74775_l("tag").func_150296_c())
			{
				if (!secondNBT.func_74775_l("tag").func_74764_b(key))
				{
					return false;
				}
				else if (!firstNBT.func_74775_l("tag").func_74781_a(key).func_150285_a_().equals(secondNBT.func_74775_l("tag").func_74781_a(key).func_150285_a_()))
				{
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Each collection stack is passed first and item second, which matters for the lenient
	 * comparison; the first match returns true.
	 */
	public static boolean compareItemStackCollection(Collection<ItemStack> stacks, ItemStack item, boolean strict)
	{
		if (stacks.isEmpty()) return false;
		
		for (ItemStack stack : stacks)
		{
			if (strict)
			{
				if (LionUtil.strictCompareItemStacks(stack, item))
				{
					return true;
				}
			}
			else
			{
				if (LionUtil.compareItemStacks(stack, item))
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Cuts at the first occurrence only. Forward keeps the text after the char; reverse keeps the
	 * text before it. For example, "a{b" gives "b" forward and "a" in reverse.
	 */
	private static String trimChar(String text, char type, boolean reverse)
	{
		int char_i = text.indexOf(type);
		if (char_i != -1)
		{
			if (reverse)
			{
				text = text.substring(0, char_i);
			}
			else
			{
				text = text.substring(char_i + 1, text.length());
			}
		}
		
		return text;
	}
	
	/**
	 * A leading quote stores a string with the quotes kept, a trailing b, s, L, f or d stores the
	 * number before it, and plain digits store an int. So "5b" is byte 5 and "12" is int 12, while
	 * "-3" or "1.5" only log a warning. An empty value throws from charAt(0).
	 */
	private static void handleStringToData(CompoundNBT tag, String key, String value)
	{
		int ch_last = value.length() - 1;
		int last = value.length();
		
		if (value.charAt(0) == '"')
		{
			tag.func_74778_a(key, value); // String
		}
		else if (value.charAt(ch_last) == 'b')
		{
			tag.func_74774_a(key, Byte.valueOf(value.substring(0, last - 1)));
		}
		else if (value.charAt(ch_last) == 's')
		{
			tag.func_74777_a(key, Short.valueOf(value.substring(0, last - 1)));
		}
		else if (value.charAt(ch_last) == 'L')
		{
			tag.func_74772_a(key, Long.valueOf(value.substring(0, last - 1)));
		}
		else if (value.charAt(ch_last) == 'f')
		{
			tag.func_74776_a(key, Float.valueOf(value.substring(0, last - 1)));
		}
		else if (value.charAt(ch_last) == 'd')
		{
			tag.func_74780_a(key, Double.valueOf(value.substring(0, last - 1)));
		}
		else if (value.chars().allMatch(c -> c >= '0' && c <= '9'))
		{
			tag.func_74768_a(key, Integer.valueOf(value));
		}
		else
		{
			Copycat.LOG.warn("Couldn't parse -> " + key + ":" + value + " NBT Pair");
		}
	}
	
	public static CompoundNBT fromString(String input)
	{
		CompoundNBT tag = new CompoundNBT();
		// Keeps only the text between the first '{' and the first '}', so "{id:5b,Count:1}"
		// becomes "id:5b,Count:1".
		input = LionUtil.trimChar(input, '{', false);
		input = LionUtil.trimChar(input, '}', true);
		ObjectStack<CompoundNBT> tagStack = ObjectStack.withInitial(tag);
		String lastKey = "";
		
		// Tracing "id:5b,Count:1": "id" becomes lastKey, "5b,Count" stores id as byte 5 and makes
		// Count the key, and the last slice "1" stores Count as int 1.
		Iterator<String> cut = Splitter.on(':').split(input).iterator();
		while (cut.hasNext())
		{
			String slice = cut.next();
			
			// The new compound goes under the pending key and becomes the top, so later values
			// land inside it until a closing slice pops it.
			if (slice.charAt(0) == '{')
			{
				CompoundNBT new_tag = new CompoundNBT();
				tagStack.getTop().func_218657_a(lastKey, new_tag);
				tagStack.push(new_tag);
				lastKey = LionUtil.trimChar(slice, '{', false);
			}
			else if (slice.charAt(slice.length() - 1) == '}' && slice.charAt(slice.length() - 2) != '}')
			{
				LionUtil.handleStringToData(tagStack.getTop(), lastKey, LionUtil.trimChar(slice, '}', true));
				tagStack.pop();
			}
			else if (slice.contains(","))
			{
				List<String> cutPair = Splitter.on(',').limit(2).splitToList(slice);
				LionUtil.handleStringToData(tagStack.getTop(), lastKey, cutPair.get(0));   
				lastKey = cutPair.get(1);
			}
			else
			{
				// A slice with no comma is a key while more slices follow; only the last slice is
				// stored as a value.
				if (cut.hasNext())
				{
					lastKey = slice;
				}
				else
				{
					LionUtil.handleStringToData(tagStack.getTop(), lastKey, slice);
					lastKey = "";
				}
			}
		}
		
		return tag;
	}
}
