// Stand-in for net.minecraft.crash.CrashReport: a description, its cause and categories of details.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    public final String description;
    public final Throwable cause;
    public final List<CrashReportCategory> categories = new ArrayList<>();

    /**
     * Gathers no system details, unlike Minecraft's report constructor.
     */
    private CrashReport(String description, Throwable cause) { this.description = description; this.cause = cause; }
    public static CrashReport func_85055_a(Throwable cause, String description) { return new CrashReport(description, cause); }
    public CrashReportCategory func_85058_a(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }
}
