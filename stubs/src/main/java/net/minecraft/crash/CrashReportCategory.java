// Stand-in for net.minecraft.crash.CrashReportCategory: named details.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public class CrashReportCategory {
    public final String name;
    public final Map<String, Object> details = new LinkedHashMap<>();

    CrashReportCategory(String name) { this.name = name; }
    public CrashReportCategory func_71507_a(String key, Object value) { details.put(key, value); return this; }
    /**
     * Stores the raw state and position, where Minecraft adds formatted text.
     */
    public static void func_175750_a(CrashReportCategory category, BlockPos pos, BlockState state) { category.func_71507_a("Block", state).func_71507_a("Block location", pos); }
}
