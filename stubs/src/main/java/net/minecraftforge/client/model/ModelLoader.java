// Stand-in for net.minecraftforge.client.model.ModelLoader.
package net.minecraftforge.client.model;

public class ModelLoader {}
