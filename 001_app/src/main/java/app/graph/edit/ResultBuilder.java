package app.graph.edit;

import app.reflect.Node;
import app.tree.NodeQuery;

/**
 * The walk of a nested graph under the name its group iterator uses.
 */
final class ResultBuilder extends ExecutionPlan {
   /**
    * Adds nothing to ExecutionPlan; graph and root go straight to its constructor.
    */
   ResultBuilder(NodeQuery graph, Node root) {
      super(graph, root);
   }
}
