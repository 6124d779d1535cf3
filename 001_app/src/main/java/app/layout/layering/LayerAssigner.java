package app.layout.layering;

import app.reflect.NodeMap;
import app.layout.LayoutGraph;

interface LayerAssigner {
  /**
   * Stores each node's layer in <code>values</code> and returns the number of layers.
   */
  int assignLayers(LayoutGraph graph, NodeMap values, app.reflect.LayerBounds bounds);
}
