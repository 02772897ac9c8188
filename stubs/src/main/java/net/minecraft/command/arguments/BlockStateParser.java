// Stand-in for net.minecraft.command.arguments.BlockStateParser: reads and writes "namespace:path[key=value,...]".
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockStateParser {
    private final StringReader reader;
    private BlockState state;

    /**
     * Ignores allowTags, so block tags are never accepted as Minecraft's parser accepts them.
     */
    public BlockStateParser(StringReader reader, boolean allowTags) { this.reader = reader; }
    /**
     * Ignores parseTileEntity and never reads trailing NBT, which Minecraft's parser reads when it
     * is true.
     */
    public BlockStateParser func_197243_a(boolean parseTileEntity) throws CommandSyntaxException {
        String id = readUntil("[ ");
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) throw new CommandSyntaxException("Unknown block type '" + id + "'");
        state = block.func_176223_P();
        if (!reader.canRead() || reader.peek() != '[') return this;
        reader.skip();
        // A repeated key just overrides here, where Minecraft's parser rejects duplicate
        // properties.
        while (reader.canRead() && reader.peek() != ']') {
            String key = readUntil("=");
            reader.expect('=');
            String value = readUntil(",]");
            Property<?> property = block.func_176194_O().getProperty(key);
            BlockState next = property == null ? null : state.withValue(property, value);
            if (next == null) throw new CommandSyntaxException("Unknown property or value " + key + "=" + value + " for " + id);
            state = next;
            if (reader.canRead() && reader.peek() == ',') reader.skip();
        }
        reader.expect(']');
        return this;
    }
    public BlockState func_197249_b() { return state; }
    public static String func_197247_a(BlockState state) {
        String variant = state.variant();
        return state.func_177230_c().getRegistryName() + (variant.isEmpty() ? "" : "[" + variant + "]");
    }
    private String readUntil(String stops) {
        int start = reader.getCursor();
        while (reader.canRead() && stops.indexOf(reader.peek()) < 0) reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }
}
