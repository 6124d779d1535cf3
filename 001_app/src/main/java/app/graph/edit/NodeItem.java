package app.graph.edit;

import app.reflect.Node;

/**
 * Walks the node of a grouped edge; isHidden() tells that it is done.
 */
final class NodeItem implements Task {
   private final GroupingPlan plan;
   private final Node node;

   NodeItem(GroupingPlan plan, Node node) {
      this.plan = plan;
      this.node = node;
   }

   /**
    * Not a plain query: each call processes the node again and returns true.
    */
   boolean isHidden() {
      this.plan.process(this.node);
      return true;
   }

   public boolean run() {
      return this.isHidden();
   }
}
