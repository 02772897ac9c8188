// Stand-in for net.minecraftforge.client.model.data.EmptyModelData: model data with no properties.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData {
    INSTANCE;

    @Override public boolean hasProperty(ModelProperty<?> property) { return false; }
    @Override public <T> T getData(ModelProperty<T> property) { return null; }
    @Override public <T> T setData(ModelProperty<T> property, T value) { return null; }
}
