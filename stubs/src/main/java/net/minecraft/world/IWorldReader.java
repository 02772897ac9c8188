// Stand-in for net.minecraft.world.IWorldReader.
package net.minecraft.world;

public interface IWorldReader extends IBlockDisplayReader {}
