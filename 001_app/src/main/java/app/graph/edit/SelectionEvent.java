package app.graph.edit;

import java.util.EventObject;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * A change of the selection of a graph: the node or edge whose state changed, or none when the
 * whole selection was cleared.
 */
public class SelectionEvent extends EventObject {
   private final Object subject;

   public SelectionEvent(GraphModel graph, Object subject) {
      super(graph);
      // A null subject stands for a cleared selection; both checks below then answer false.
      this.subject = subject;
   }

   public GraphModel getSource() {
      // The source is always the graph passed in, so the cast holds.
      return (GraphModel)super.getSource();
   }

   public GraphModel getGraph() {
      return this.getSource();
   }

   public boolean isNodeSelection() {
      return this.subject instanceof Node;
   }

   public boolean isEdgeSelection() {
      return this.subject instanceof Edge;
   }
}
