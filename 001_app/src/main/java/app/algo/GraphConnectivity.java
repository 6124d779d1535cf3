package app.algo;

import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import k.graph.Graph;

/**
 * The connected components of a graph, edges taken in both directions.
 */
public final class GraphConnectivity {
   private GraphConnectivity() {
   }

   /** Each component's nodes, components in the order of their first node in the graph. */
   public static NodeList[] connectedComponents(Graph graph) {
      // Marks the nodes already placed. Each node lands in exactly one component, and an empty
      // graph gives an empty array.
      NodeMap seen = new NodeMap();
      java.util.List components = new java.util.ArrayList();
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (!seen.getBool(nodes.node())) {
            NodeList start = new NodeList();
            start.add(nodes.node());
            NodeList component = new NodeList();
            // One search from a node reaches its whole component. The fresh map only takes the
            // distances, which are not used here.
            for (NodeList layer : Bfs.getLayers(graph, start, new NodeMap())) {
               for (Object node : layer) {
                  component.add(node);
                  seen.set(node, Boolean.TRUE);
               }
            }
            components.add(component);
         }
      }
      return (NodeList[])components.toArray(new NodeList[0]);
   }
}
