package app.graph.edit;

import app.reflect.Node;

/**
 * Walks one node reached over an edge; isHidden() tells that it is done.
 */
final class EdgeItem implements Task {
   private final GraphCollection collection;
   private final Node node;

   EdgeItem(GraphCollection collection, Node node) {
      this.collection = collection;
      this.node = node;
   }

   /**
    * Marks the node visited, processes it, and always reports done, so it runs only once.
    */
   boolean isHidden() {
      this.collection.visited.set(this.node.getId());
      this.collection.process(this.node);
      return true;
   }

   public boolean run() {
      return this.isHidden();
   }
}
