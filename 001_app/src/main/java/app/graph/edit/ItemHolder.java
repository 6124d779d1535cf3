package app.graph.edit;

import java.util.HashSet;
import java.util.Set;

import app.reflect.Edge;

/**
 * The edges a view marks, such as those to highlight.
 */
public class ItemHolder {
   private final Set edges = new HashSet();

   public void add(Edge edge) {
      this.edges.add(edge);
   }

   public boolean contains(Edge edge) {
      return this.edges.contains(edge);
   }
}
