package app.graphml.io;

import java.util.HashMap;
import java.util.Map;

import app.graph.edit.GraphModel;

/**
 * Reads a graph element into a graph, with the nodes and edges read so far by their ids.
 */
public class GraphElementHandler extends ElementHandler {
   protected final GraphModel graph;
   /**
    * Keyed by id text. An edge can only find nodes that were put here before it.
    */
   protected final Map nodeMap = new HashMap();
   protected final Map edgeMap = new HashMap();

   public GraphElementHandler(GraphModel graph) {
      this.graph = graph;
   }
}
