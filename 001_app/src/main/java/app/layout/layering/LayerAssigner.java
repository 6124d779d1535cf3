package app.layout.layering;

import app.base.Edge;
import app.base.Node;
import app.base.NodeMap;
import app.layout.LayoutGraph;

interface LayerAssigner {
  /**
   * Implementations receive node positions and vertical values as maps keyed by node.
   */
  void setPositions(LayoutGraph graph, NodeMap positions, NodeMap yValues);

  Node createEdge(LayoutGraph graph, Edge edge, NodeMap selfLoops, NodeMap selfLoopsPorts);

  void applyLayout(LayoutGraph graph, NodeMap selfLoops, NodeMap selfLoopsPorts);
}
