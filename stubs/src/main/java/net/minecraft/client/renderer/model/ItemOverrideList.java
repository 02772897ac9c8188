// Stand-in for net.minecraft.client.renderer.model.ItemOverrideList.
package net.minecraft.client.renderer.model;

public class ItemOverrideList {}
