package app.util;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutGraph2;
import app.reflect.Edge;
import app.reflect.Node;
import k.graph.EdgeCursor;

/**
 * Hides nodes of a layout graph for a while, with their edges, and shows them all again.
 */
public class GraphHider {
   private final LayoutGraph2 graph;
   private final List hiddenNodes = new ArrayList();
   private final List hiddenEdges = new ArrayList();

   public GraphHider(LayoutGraph2 graph) {
      this.graph = graph;
   }

   public void hide(Node node) {
      // Out and in edges are gathered before hideNode, so unhideAll can bring them back.
      for (EdgeCursor edges = node.getOutEdges(); edges.ok(); edges.next()) {
         this.hiddenEdges.add(edges.edge());
      }
      for (EdgeCursor edges = node.getInEdges(); edges.ok(); edges.next()) {
         this.hiddenEdges.add(edges.edge());
      }
      this.hiddenNodes.add(node);
      this.graph.hideNode(node);
   }

   /** Shows the hidden nodes, then their edges. */
   public void unhideAll() {
      // Nodes come back first, so each edge has its end nodes in the graph when it is shown again.
      for (Object node : this.hiddenNodes) {
         this.graph.unhideNode((Node)node);
      }
      for (Object edge : this.hiddenEdges) {
         this.graph.unhideEdge((Edge)edge);
      }
      // Cleared afterwards, so a second call does nothing until hide is called again.
      this.hiddenNodes.clear();
      this.hiddenEdges.clear();
   }
}
