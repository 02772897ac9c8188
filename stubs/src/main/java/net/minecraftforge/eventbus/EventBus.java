// Stand-in for net.minecraftforge.eventbus.EventBus: calls listeners by event type, generic events by their generic type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    public final List<Listener> listeners = new ArrayList<>();

    public static class Listener {
        public final Class<?> type;
        public final Class<?> genericType;
        private final Consumer<Event> call;

        Listener(Class<?> type, Class<?> genericType, Consumer<Event> call) { this.type = type; this.genericType = genericType; this.call = call; }
    }

    @Override public void register(Object target) {
        // Takes only a Class and its static methods; Forge also accepts an object and registers
        // its instance methods.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Type param = method.getGenericParameterTypes()[0];
            Class<?> generic = param instanceof ParameterizedType ? raw(((ParameterizedType) param).getActualTypeArguments()[0]) : null;
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> invoke(method, event)));
        }
    }
    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), null, (Consumer<Event>) consumer));
    }
    @Override public void post(Event event) {
        // Calls listeners in registration order, ignoring priority and cancellation, which Forge's
        // bus honours.
        for (Listener listener : new ArrayList<>(listeners))
            if (listener.type.isInstance(event) && (listener.genericType == null || listener.genericType == ((GenericEvent<?>) event).getGenericType())) listener.call.accept(event);
    }
    private static Class<?> raw(Type type) { return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type); }
    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
