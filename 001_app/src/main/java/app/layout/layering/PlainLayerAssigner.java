package app.layout.layering;

import app.layout.LayoutGraph;
import app.reflect.EdgeList;
import app.reflect.LayerBounds;
import app.reflect.NodeMap;

/**
 * Layers a graph breadth first and leaves its edges as they were.
 */
class PlainLayerAssigner implements LayerAssigner {
   public int assignLayers(LayoutGraph graph, NodeMap values, LayerBounds bounds) {
      // A new list on each call, so no edge from an earlier call is reversed again.
      EdgeList reversed = new EdgeList();
      int count = new BfsLayerer().layerNodes(graph, values, reversed);
      for (Object edge : reversed) {
         graph.reverseEdge((app.reflect.Edge)edge);
      }
      // The number of layers, as the layerer gives it.
      return count;
   }
}
