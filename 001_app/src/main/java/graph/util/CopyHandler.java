package graph.util;

import java.util.Map;

import app.reflect.Edge;
import app.reflect.Node;
import graph.base.Graph;

/**
 * Makes the copies of a graph's elements in another graph.
 */
public interface CopyHandler {
   Graph createGraph();

   Node copyNode(Graph target, Node node);

   /**
    * source and targetNode are the copies in the target graph; edge is the original in the source
    * graph.
    */
   Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge);

   void beforeCopy(Graph source, Graph target);

   void afterCopy(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
