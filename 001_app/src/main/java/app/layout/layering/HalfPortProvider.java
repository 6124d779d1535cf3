package app.layout.layering;

import app.reflect.Node;
import app.layout.LayoutGraph;
import app.util.DataProviderAdapter;

/**
 * Data provider that returns half of the size that a node's graph reports for the node.
 */
public final class HalfPortProvider extends DataProviderAdapter {

  public double getDouble(Object e) {
    Node node = (Node) e;
    // Example: a node whose reported size is 30 yields 15.
    return 0.5 * ((LayoutGraph) node.getGraph()).getNodeSize(node);
  }
}
