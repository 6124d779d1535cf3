package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes a run of nodes of a result that ends at a group node.
 */
final class GroupNode implements Advanceable {
   private final ResultBuilder builder;
   private final List nodes;

   GroupNode(ResultBuilder builder, List nodes) {
      this.builder = builder;
      // A copy, so later changes to the caller's list do not reach this step.
      this.nodes = new ArrayList(nodes);
   }

   public boolean isExhausted() {
      return true;
   }
}
