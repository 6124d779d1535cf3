package app.graph.edit;

import app.reflect.Node;

/**
 * Marks the end of a node of a result, once the nodes below it are walked.
 */
final class MarkerNode implements Advanceable {
   private final ResultBuilder builder;
   private final Node node;

   MarkerNode(ResultBuilder builder, Node node) {
      this.builder = builder;
      this.node = node;
   }

   public boolean isExhausted() {
      // Always exhausted, so the walk never steps into it.
      return true;
   }
}
