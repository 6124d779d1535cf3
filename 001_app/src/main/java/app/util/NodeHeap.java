/*
 * A first-in, first-out queue over an ArrayDeque; push and offer both append at the back.
 */
package app.util;

import java.util.ArrayDeque;

/**
 * The nodes waiting to be looked at, first in first out.
 */
public class NodeHeap {
   private final ArrayDeque nodes;

   public NodeHeap(int capacity) {
      // Capacities below 1, zero included, become 1.
      this.nodes = new ArrayDeque(Math.max(1, capacity));
   }

   public void push(Object node) {
      this.nodes.addLast(node);
   }

   public void offer(Object node) {
      this.nodes.addLast(node);
   }

   public Object pop() {
      // Gives null instead of throwing when the queue is empty.
      return this.nodes.pollFirst();
   }

   public boolean isEmpty() {
      return this.nodes.isEmpty();
   }

   public int size() {
      return this.nodes.size();
   }

   public void clear() {
      this.nodes.clear();
   }
}
