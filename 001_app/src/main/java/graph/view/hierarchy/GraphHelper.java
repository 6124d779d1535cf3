package graph.view.hierarchy;

import app.reflect.Edge;
import app.reflect.Node;
import app.tree.NodeQuery;
import graph.base.Graph;

/**
 * The hierarchy of a nested graph as the undo records and the copier see it: group and folder
 * nodes, the inner graph of a folder, and the real ends of an edge that a folder stands in for.
 */
public abstract class GraphHelper {
   public static GraphHelper helperOf(Graph graph) {
      return NodeQuery.forGraph((k.graph.Graph)graph);
   }

   public abstract boolean isGroupNode(Node node);

   /** Whether a node is a folder: it holds a graph of its own. */
   public abstract boolean isSingleNode(Node node);

   public abstract Graph getGroupOf(Node node);

   public abstract void setGroupOf(Node node, Graph inner);

   /** Makes a group or folder node a plain one. */
   public abstract void clearGroup(Node node);

   public abstract void markGroup(Node node);

   public abstract Node getFirst(Edge edge);

   public abstract Node getSecond(Edge edge);

   public abstract void restore(Edge edge, Node first, Node second);

   public abstract void clear(Edge edge);
}
