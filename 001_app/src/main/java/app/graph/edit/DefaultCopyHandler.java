/*
 * Copies into a fresh graph model: each new node takes the source node's bounds and label when its
 * owner is a graph model, edges are recreated between the given nodes, and the before and after
 * hooks do nothing.
 */
package app.graph.edit;

import java.util.Map;

import app.reflect.Edge;
import app.reflect.Node;
import graph.base.Graph;
import graph.util.CopyHandler;

/**
 * Copies nodes and edges of a graph with views, each node with a copy of its frame and label.
 */
public class DefaultCopyHandler implements CopyHandler {
   public Graph createGraph() {
      return new GraphModel();
   }

   public Node copyNode(Graph target, Node node) {
      GraphModel targetGraph = (GraphModel)target;
      Node copy = targetGraph.createNode();
      // A node owned by any other graph type gets a copy with a default view and no label.
      if (node.getOwner() instanceof GraphModel) {
         GraphModel sourceGraph = (GraphModel)node.getOwner();
         ItemView view = sourceGraph.getRealizer(node);
         targetGraph.getRealizer(copy).setBounds(view.getX(), view.getY(), view.getWidth(), view.getHeight());
         targetGraph.setLabel(copy, sourceGraph.getLabel(node));
      }
      return copy;
   }

   public Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge) {
      return ((k.graph.Graph)target).createEdge(source, targetNode);
   }

   public void beforeCopy(Graph source, Graph target) {
   }

   public void afterCopy(Graph source, Graph target, Map nodeMap, Map edgeMap) {
   }
}
