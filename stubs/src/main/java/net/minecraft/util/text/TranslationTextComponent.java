// Stand-in for net.minecraft.util.text.TranslationTextComponent: a key resolved through the language files.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) { this.key = key; this.args = args; }
    @Override protected String text() { return LanguageMap.translate(key, args); }
}
