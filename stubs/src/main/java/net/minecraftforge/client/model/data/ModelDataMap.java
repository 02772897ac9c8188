// Stand-in for net.minecraftforge.client.model.data.ModelDataMap: model data with the properties it was built with.
package net.minecraftforge.client.model.data;

import java.util.HashMap;
import java.util.Map;

public class ModelDataMap implements IModelData {
    private final Map<ModelProperty<?>, Object> data = new HashMap<>();

    @Override public boolean hasProperty(ModelProperty<?> property) { return data.containsKey(property); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getData(ModelProperty<T> property) { return (T) data.get(property); }
    @SuppressWarnings("unchecked")
    @Override public <T> T setData(ModelProperty<T> property, T value) { return (T) data.put(property, value); }

    public static class Builder {
        private final ModelDataMap map = new ModelDataMap();

        public <T> Builder withInitial(ModelProperty<T> property, T value) { map.setData(property, value); return this; }
        public ModelDataMap build() { return map; }
    }
}
