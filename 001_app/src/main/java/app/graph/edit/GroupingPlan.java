package app.graph.edit;

import app.reflect.Node;
import app.tree.NodeQuery;

/**
 * The walk of a nested graph under the name its grouping steps use.
 */
final class GroupingPlan extends ExecutionPlan {
   /**
    * Same walk state as the plan, under the grouping steps' name.
    */
   GroupingPlan(NodeQuery graph, Node root) {
      super(graph, root);
   }
}
