// Stand-in for net.minecraft.util.text.Style: the formatting of a text.
package net.minecraft.util.text;

public class Style {
    public static final Style field_240709_b_ = new Style(null);
    private final TextFormatting formatting;

    private Style(TextFormatting formatting) { this.formatting = formatting; }
    /**
     * Drops any earlier formatting, while Minecraft's Style keeps its other attributes.
     */
    public Style func_240723_c_(TextFormatting formatting) { return new Style(formatting); }
    public Style func_240712_a_(TextFormatting formatting) { return new Style(formatting); }
}
