package app.layout.layering;

import app.algo.Bfs;
import app.algo.GraphConnectivity;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import app.layout.LayoutGraph;
import app.layout.layering.layers.LayererAdapter;
import app.layout.layering.layers.LayeringStrategy;
import app.layout.layering.layers.Layers;
import app.layout.layering.layers.LayoutData;

/**
 * Assigns layers to nodes by a breadth-first search that starts at a set of core nodes.
 */
public class BfsLayerer implements Layerer, LayeringStrategy {

  /**
   * Used as a data provider key for optionally specifying
   * the designated core nodes for a layout by a boolean-valued data provider.
   */
  public static final Object CORE_NODES = "y.layout.hierarchic.BFSLayerer.CORE_NODES";

  /**
   * Stores the layer of each node in <code>resultLayer</code>, reverses every edge whose
   * source lies in a higher layer than its target (collecting it in <code>reversedEdges</code>)
   * and returns the number of layers.
   */
  public int layerNodes(LayoutGraph graph, NodeMap resultLayer, EdgeList reversedEdges) {
    if (graph.isEmpty()) {
      return 0;
    }

    NodeCursor nodeCursor;
    NodeList coreNodes = new NodeList();
    // check whether the node set for the first layer has been specified
    DataProvider coreConfig = graph.getDataProvider(CORE_NODES);
    if (coreConfig != null) {
      nodeCursor = graph.nodes();
      while (nodeCursor.ok()) {
        // Only nodes for which the provider reports true become core nodes and so form the first
        // layer.
        if (coreConfig.getBool(nodeCursor.node())) {
          coreNodes.add(nodeCursor.node());
        }
        nodeCursor.next();
      }
    }
    // An empty selection, whether from a missing provider or one that is false for every node,
    // falls back to per-component roots.
    boolean useClassicBfsLayering = coreNodes.isEmpty();
    // if no core nodes were specified, use the nodes without incoming edges of each component,
    // or the component's first node if there is none
    if (useClassicBfsLayering) {
      NodeList[] layers = GraphConnectivity.connectedComponents(graph);
      for (int i = 0; i < layers.length; i++) {
        NodeList layer = layers[i];
        boolean foundRoot = false;
        nodeCursor = layer.nodes();
        while (nodeCursor.ok()) {
          if (nodeCursor.node().inDegree() == 0) {
            coreNodes.add(nodeCursor.node());
            foundRoot = true;
          }
          nodeCursor.next();
        }
        // A component in which every node has an incoming edge, such as a cycle, still needs one
        // start node, or its nodes would receive no layer.
        if (!foundRoot) {
          coreNodes.add(layer.firstNode());
        }
      }
    }

    NodeList[] layers = Bfs.getLayers(graph, coreNodes, resultLayer);
    // reverse all remaining backwards edges
    reversedEdges.clear();
    EdgeCursor eCursor;
    for (eCursor = graph.edges(); eCursor.ok(); eCursor.next()) {
      Edge edge = eCursor.edge();
      // Edges within one layer are kept as they are; only edges pointing to a lower layer are
      // reversed, so afterwards no edge runs from a higher to a lower layer.
      if (resultLayer.getInt(edge.source()) > resultLayer.getInt(edge.target())) {
        reversedEdges.append(edge);
        graph.reverseEdge(edge);
      }
    }
    // The number of layers is the number of distinct breadth-first distances from the core nodes.
    return layers.length;
  }

  public void layer(LayoutGraph graph, Layers layers, LayoutData layoutData) {
    new LayererAdapter(this).assignLayers(graph, layers, layoutData);
  }
}
