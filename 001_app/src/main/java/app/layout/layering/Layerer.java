package app.layout.layering;

import app.layout.LayoutGraph;
import app.reflect.EdgeList;
import app.reflect.NodeMap;

/**
 * Gives each node of a layout graph a layer, turning around the edges that would point upwards.
 */
public interface Layerer {
   /** Stores each node's layer in <code>resultLayer</code> and gives the number of layers. */
   int layerNodes(LayoutGraph graph, NodeMap resultLayer, EdgeList reversedEdges);
}
