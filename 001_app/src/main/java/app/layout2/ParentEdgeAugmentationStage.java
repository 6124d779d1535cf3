package app.layout2;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutGraph2;
import app.layout.LayoutStage;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;
import k.a.Ja;

/**
 * Adds, while the core layouter runs, an edge from each group node to each of its members, so
 * that the layouter keeps them together.
 */
public class ParentEdgeAugmentationStage extends LayoutStage {
   public ParentEdgeAugmentationStage(Ja coreLayouter) {
      super(coreLayouter);
   }

   public boolean canLayout(LayoutGraph2 graph) {
      return this.getCoreLayouter() == null || this.getCoreLayouter().canLayout(graph);
   }

   public void doLayout(LayoutGraph2 graph) {
      Grouping2 groups = new Grouping2(graph);
      // Keeps the created edges, so that exactly these and none of the graph's own edges are
      // removed.
      List added = new ArrayList();
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         Node parent = groups.parentOf(nodes.node());
         // Top nodes have no parent and get no edge.
         if (parent != null) {
            added.add(graph.createEdge(parent, nodes.node()));
         }
      }
      // The finally block removes the added edges even if the core layouter throws.
      try {
         this.doLayoutCore(graph);
      } finally {
         for (Object edge : added) {
            graph.removeEdge((Edge)edge);
         }
      }
   }
}
