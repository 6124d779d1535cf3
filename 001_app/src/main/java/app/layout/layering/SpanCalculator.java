package app.layout.layering;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Node;
import k.graph.EdgeCursor;

/**
 * The number of layers the edges at a node span, from the layer of each node.
 */
class SpanCalculator {
   private final DataProvider layers;

   SpanCalculator(DataProvider layers) {
      this.layers = layers;
   }

   /** A provider as <code>delegate</code>, whose doubles are at least the span at each node. */
   DataProvider atLeastSpan(DataProvider delegate, boolean inverted) {
      return new MaxSpanProvider(this, delegate, inverted);
   }

   /** The most layers an outgoing edge (incoming when <code>inverted</code>) of the node spans. */
   double computeSpan(Node node, boolean inverted) {
      // A node without edges in that direction has span 0.
      int span = 0;
      for (EdgeCursor edges = inverted ? node.getInEdges() : node.getOutEdges(); edges.ok(); edges.next()) {
         Edge edge = edges.edge();
         // Taken as an absolute value, so an edge from layer 5 to layer 2 spans 3, the same as one
         // from 2 to 5.
         span = Math.max(span, Math.abs(this.layers.getInt(edge.target()) - this.layers.getInt(edge.source())));
      }
      return span;
   }
}
