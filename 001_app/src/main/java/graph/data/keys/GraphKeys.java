package graph.data.keys;

/**
 * The keys under which a graph keeps its well-known data maps.
 */
public final class GraphKeys {
   /**
    * getDataMap takes one of these keys to find that map.
    */
   public static final Object SELECTION = "GraphKeys.SELECTION";
   public static final Object PREDECESSOR = "GraphKeys.PREDECESSOR";
   public static final Object SUCCESSOR = "GraphKeys.SUCCESSOR";

   private GraphKeys() {
   }
}
