// Stand-in for net.minecraftforge.client.model.data.IModelData.
package net.minecraftforge.client.model.data;

public interface IModelData {
    boolean hasProperty(ModelProperty<?> property);
    <T> T getData(ModelProperty<T> property);
    <T> T setData(ModelProperty<T> property, T value);
}
