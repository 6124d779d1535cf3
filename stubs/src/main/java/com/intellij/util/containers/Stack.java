// Stand-in for the host platform: a stack.
package com.intellij.util.containers;

import java.util.ArrayList;

public class Stack<T> extends ArrayList<T> {
  public void push(T t) {
    add(t);
  }

  /**
   * An empty stack throws IndexOutOfBoundsException here; the platform's Stack throws
   * EmptyStackException.
   */
  public T pop() {
    return remove(size() - 1);
  }

  public T peek() {
    return get(size() - 1);
  }
}
