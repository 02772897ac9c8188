// Stand-in for net.minecraft.client.renderer.chunk.VisGraph.
package net.minecraft.client.renderer.chunk;

public class VisGraph {}
