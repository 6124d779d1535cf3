package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a snapshot of nodes: next() gives the current node, advance() moves on.
 */
public class NodeIterator {
   private final List nodes;
   private int position;

   public NodeIterator(Collection nodes) {
      // Copies the nodes, so later changes of the collection do not reach the walk.
      this.nodes = new ArrayList(nodes);
   }

   public boolean hasNext() {
      return this.position < this.nodes.size();
   }

   public Node next() {
      // Gives the current node without moving; past the end it throws.
      return (Node)this.nodes.get(this.position);
   }

   public void advance() {
      this.position++;
   }
}
