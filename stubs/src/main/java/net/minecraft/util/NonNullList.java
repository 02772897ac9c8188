// Stand-in for net.minecraft.util.NonNullList: a list that refuses null elements.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;

    private NonNullList(List<E> delegate) { this.delegate = delegate; }
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) { Object[] elements = new Object[size]; Arrays.fill(elements, Objects.requireNonNull(fill)); return new NonNullList<>((List<E>) Arrays.asList(elements)); }
    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) { return new NonNullList<>(Arrays.asList(elements)); }
    @Override public E get(int index) { return delegate.get(index); }
    @Override public E set(int index, E element) { return delegate.set(index, Objects.requireNonNull(element)); }
    @Override public int size() { return delegate.size(); }
}
