/*
 * Runs the layerer into a fresh node map, recording the edges it turns around in the layout data,
 * then adds every graph node to its numbered layer.
 */
package app.layout.layering.layers;

import app.layout.LayoutGraph;
import app.layout.layering.Layerer;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;

/**
 * Fills the layers of a graph from a layerer's layer numbers.
 */
public class LayererAdapter {
   private final Layerer layerer;

   public LayererAdapter(Layerer layerer) {
      this.layerer = layerer;
   }

   public void assignLayers(LayoutGraph graph, Layers layers, LayoutData layoutData) {
      NodeMap layer = new NodeMap();
      this.layerer.layerNodes(graph, layer, layoutData.getReversedEdges());
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         // Layers.add creates any missing layers up to this number, so the number must not be
         // negative.
         layers.add(layer.getInt(nodes.node()), nodes.node());
      }
   }
}
