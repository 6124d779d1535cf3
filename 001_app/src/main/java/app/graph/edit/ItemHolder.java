package app.graph.edit;

import java.util.HashSet;
import java.util.Set;

import app.reflect.Edge;

/**
 * The edges a view marks, such as those to highlight.
 */
public class ItemHolder {
   /**
    * Kept in a hash set, so contains goes by the edges' equals and hashCode, and an edge is held
    * once.
    */
   private final Set edges = new HashSet();
   private AbstractHandler handler;

   /** The mode of the view the edges are marked in. */
   public AbstractHandler handler() {
      // May be null.
      return this.handler;
   }

   public boolean contains(Edge edge) {
      return this.edges.contains(edge);
   }
}
