// Stand-in for net.minecraft.client.MainWindow: the game window and its handle.
package net.minecraft.client;

public class MainWindow {
    private final long handle;

    public MainWindow(long handle) { this.handle = handle; }
    public long func_198092_i() { return handle; }
}
