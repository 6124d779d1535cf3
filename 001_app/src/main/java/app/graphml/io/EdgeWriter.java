package app.graphml.io;

import java.util.Map;

import app.graph.edit.GraphModel;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Puts an edge element into the graph, between the nodes of its source and target ids.
 */
class EdgeWriter extends ElementHandler {
   private final GraphModel graph;
   private final Map nodeMap;
   private final Map edgeMap;

   EdgeWriter(GraphModel graph, Map nodeMap, Map edgeMap) {
      this.graph = graph;
      this.nodeMap = nodeMap;
      this.edgeMap = edgeMap;
   }

   /**
    * An edge is created only when both end ids name nodes already read; otherwise the element is
    * dropped without error.
    */
   public void finish() {
      Node source = (Node)this.nodeMap.get(this.getString("source"));
      Node target = (Node)this.nodeMap.get(this.getString("target"));
      if (source != null && target != null) {
         Edge edge = this.graph.createEdge(source, target);
         // A missing id gives the key "", so a second edge without an id replaces the first in the
         // map.
         this.edgeMap.put(this.getString("id"), edge);
      }
   }
}
