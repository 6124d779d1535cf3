/*
 * Carries one graph change as a fixed triple of graph, byte type code and target element, none of
 * which change after construction. getGraph and getSource return the same graph, typed as Graph
 * and as Object.
 */
package app.reflect;

import k.graph.Graph;

/**
 * A change of a graph: its type, the graph and the element it concerns.
 */
public class GraphEvent {
   public static final byte NODE_CREATION = 0;
   public static final byte EDGE_CREATION = 1;
   public static final byte PRE_NODE_REMOVAL = 2;
   public static final byte POST_NODE_REMOVAL = 3;
   public static final byte PRE_EDGE_REMOVAL = 4;
   public static final byte POST_EDGE_REMOVAL = 5;
   public static final byte NODE_REINSERTION = 6;
   public static final byte EDGE_REINSERTION = 7;
   public static final byte SUBGRAPH_INSERTION = 11;
   /**
    * Graph sends PRE_EVENT and POST_EVENT from firePreEvent and firePostEvent with a null target,
    * since they mark a batch rather than one element.
    */
   public static final byte PRE_EVENT = 12;
   public static final byte POST_EVENT = 13;
   private final Graph graph;
   private final byte type;
   private final Object target;

   public GraphEvent(Graph graph, byte type, Object target) {
      this.graph = graph;
      this.type = type;
      this.target = target;
   }

   public Graph getGraph() {
      return this.graph;
   }

   /** The graph the event comes from. */
   public Object getSource() {
      return this.graph;
   }

   public byte getType() {
      return this.type;
   }

   public Object getTarget() {
      return this.target;
   }
}
