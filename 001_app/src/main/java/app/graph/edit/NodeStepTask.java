/*
 * Hands one node to the grouping plan when run, then reports true every time.
 */
package app.graph.edit;

import app.reflect.Node;

/**
 * Walks one node of a grouping.
 */
final class NodeStepTask implements Task {
   private final GroupingPlan plan;
   private final Node node;

   NodeStepTask(GroupingPlan plan, Node node) {
      this.plan = plan;
      this.node = node;
   }

   public boolean run() {
      this.plan.process(this.node);
      return true;
   }
}
