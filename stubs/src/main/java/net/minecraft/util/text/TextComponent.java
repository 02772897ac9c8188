// Stand-in for net.minecraft.util.text.TextComponent: own text, a style and appended siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.field_240709_b_;

    protected abstract String text();
    @Override public String getString() {
        StringBuilder result = new StringBuilder(text());
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }
    public TextComponent func_230529_a_(ITextComponent sibling) { siblings.add(sibling); return this; }
    public TextComponent func_240702_b_(String text) { return func_230529_a_(new StringTextComponent(text)); }
    public TextComponent func_230530_a_(Style style) { this.style = style; return this; }
}
