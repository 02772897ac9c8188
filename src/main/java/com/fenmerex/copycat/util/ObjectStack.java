/*
 * A stack backed by an ArrayDeque whose last element is the top; pop and getTop on an empty stack
 * throw NoSuchElementException.
 */
package com.fenmerex.copycat.util;

import com.google.common.collect.Queues;

import java.util.Deque;

public class ObjectStack<O>
{
	private final Deque<O> stack = Queues.newArrayDeque();

	public void push(O obj)
	{
		stack.addLast(obj);
	}

	public void pop()
	{
		stack.removeLast();
	}

	public O getTop()
	{
		return stack.getLast();
	}
	
	public static <O> ObjectStack<O> withInitial(O obj)
	{
		ObjectStack<O> result = new ObjectStack<>();
		result.push(obj);
		return result;
	}
}
