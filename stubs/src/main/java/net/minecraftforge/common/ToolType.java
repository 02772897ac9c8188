// Stand-in for net.minecraftforge.common.ToolType.
package net.minecraftforge.common;

public final class ToolType {
    public static final ToolType SHOVEL = new ToolType();
}
