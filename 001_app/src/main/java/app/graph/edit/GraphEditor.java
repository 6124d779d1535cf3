package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the graph of a view; it follows the view when the view gets another graph.
 */
public class GraphEditor {
   private final List graphs = new ArrayList();
   private boolean enabled;

   public void attachGraph(GraphModel graph) {
      if (graph != null) {
         this.graphs.add(graph);
      }
   }

   public void detachGraph(GraphModel graph) {
      this.graphs.remove(graph);
   }

   /** The editor acts while it has a graph. */
   public void updateState() {
      this.enabled = !this.graphs.isEmpty();
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
