package app.graphml.io;

import java.util.Map;

import app.graph.edit.GraphModel;
import app.reflect.Node;

/**
 * Puts a node element into the graph: a node with the element's frame and label, kept by its id.
 */
class NodeWriter extends ElementHandler {
   private final GraphModel graph;
   private final Map nodeMap;

   NodeWriter(GraphModel graph, Map nodeMap) {
      this.graph = graph;
      this.nodeMap = nodeMap;
   }

   public void finish() {
      Node node = this.graph.createNode();
      // A missing x or y gives 0 and a missing w or h gives 30, the same defaults as the XGML
      // reader uses.
      this.graph.viewFor(node).setBounds(this.getDouble("x"), this.getDouble("y"), this.getDoubleOrDefault("w", 30), this.getDoubleOrDefault("h", 30));
      // Set only when present, so an empty label stays distinct from no label.
      if (this.properties.containsKey("label")) {
         this.graph.setLabel(node, this.getString("label"));
      }
      // A repeated id replaces the earlier node in the map, but both nodes stay in the graph.
      this.nodeMap.put(this.getString("id"), node);
   }
}
