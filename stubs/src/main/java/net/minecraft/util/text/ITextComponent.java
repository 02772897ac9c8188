// Stand-in for net.minecraft.util.text.ITextComponent: text that resolves to a string.
package net.minecraft.util.text;

public interface ITextComponent { String getString(); }
