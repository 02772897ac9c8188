// Stand-in for net.minecraft.util.text.TextFormatting: formatting codes.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_GRAY('8'), GRAY('7'), GOLD('6'), YELLOW('e');

    private final char code;

    TextFormatting(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
}
