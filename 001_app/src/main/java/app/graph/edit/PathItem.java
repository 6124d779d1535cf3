package app.graph.edit;

import app.reflect.Node;

/**
 * Walks the nodes below the node of a grouped edge; isHidden() tells that it is done.
 */
final class PathItem implements Task {
   private final GroupingPlan plan;
   private final Node node;

   PathItem(GroupingPlan plan, Node node) {
      this.plan = plan;
      this.node = node;
   }

   boolean isHidden() {
      // Only the direct children are processed, one call each; a node with no children does
      // nothing and still gives true. Each call walks them again.
      for (java.util.Iterator children = this.plan.graph.childIterator(this.node); children.hasNext();) {
         this.plan.process(children.next());
      }
      return true;
   }

   public boolean run() {
      return this.isHidden();
   }
}
