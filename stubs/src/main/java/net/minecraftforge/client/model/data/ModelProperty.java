// Stand-in for net.minecraftforge.client.model.data.ModelProperty.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {}
