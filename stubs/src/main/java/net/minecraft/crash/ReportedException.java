// Stand-in for net.minecraft.crash.ReportedException.
package net.minecraft.crash;

public class ReportedException extends RuntimeException {
    public final CrashReport report;

    public ReportedException(CrashReport report) { super(report.description, report.cause); this.report = report; }
}
