/*
 * Adds one line to an item's tooltip: the hint given at construction in dark gray, or, when the
 * item was built to need Shift and the key is up, a three-part prompt built from fixed translation
 * keys. The key state is read from the client window each time the tooltip is built, so the text
 * switches as soon as Shift is pressed or released.
 */
package com.fenmerex.copycat.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/* - Item that shows a translated hint in its tooltip, optionally only while Shift is held. */

public class RegisteredItemWithHint extends RegisteredItem
{
	
	private final TranslationTextComponent hint;
	/**
	 * False shows the hint unconditionally; true shows it only while left Shift is down.
	 */
	private final boolean needsShift;
	
	public RegisteredItemWithHint(final String id, final TranslationTextComponent hint, final boolean shift, final Item.Properties props) 
	{
		super(id, props);
		this.hint = hint;
		this.needsShift = shift;
	}
	
	/**
	 * Built anew on every call; the parts are appended in order, the middle one in lighter gray
	 * than the two around it.
	 */
	private ITextComponent pressShiftForMore()
	{
		final String prefix = "message.copycat.";
		final TranslationTextComponent hint1 = new TranslationTextComponent(prefix+"hint1");
		final TranslationTextComponent hint2 = new TranslationTextComponent(prefix+"hint2");
		final TranslationTextComponent hint3 = new TranslationTextComponent(prefix+"hint3b");
		return new StringTextComponent("")
				.func_230529_a_(hint1.func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.DARK_GRAY)))
				.func_230529_a_(hint2.func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GRAY)))
				.func_230529_a_(hint3.func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.DARK_GRAY)));
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		// When needsShift is false the key is never queried.
		if (!needsShift || InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), 340))// 340 = left shift key
		{
			tooltip.add(hint.func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.DARK_GRAY)));		
		}
		else
		{
			tooltip.add(pressShiftForMore());
		}	
	}
}
