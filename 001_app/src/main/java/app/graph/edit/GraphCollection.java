package app.graph.edit;

import app.reflect.Node;
import app.tree.NodeQuery;

/**
 * The walk of a nested graph under the name its edge steps use.
 */
final class GraphCollection extends ExecutionPlan {
   /**
    * Same walk state as the plan, so ExecutionPlan.root reads its root.
    */
   GraphCollection(NodeQuery graph, Node root) {
      super(graph, root);
   }
}
