package graph.event;

import k.graph.Graph;

/**
 * The change of a graph as the graphs fire it, under the name the view listeners use.
 */
public class GraphEvent extends app.reflect.GraphEvent {
   /**
    * Only renames the base event; type and target pass through unchanged.
    */
   public GraphEvent(Graph graph, byte type, Object target) {
      super(graph, type, target);
   }
}
