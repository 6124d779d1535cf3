/*
 * Keeps a clipboard graph for a view's graph and passes on every change of that graph as a
 * "selectionEmpty" property event. prepareCut builds a new graph holding copies of the given nodes
 * and of the edges whose two ends were both copied, then replaces the old clipboard with it.
 */
package app.graph.edit;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

import app.reflect.Node;
import app.reflect.NodeIterator;

/**
 * The clipboard of a view's graph: cut nodes are copied into it first. Listeners hear whether the
 * selection is empty ("selectionEmpty").
 */
public class SelectionController {
   private final GraphModel graph;
   private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
   /**
    * Starts as an empty graph and is only replaced by another graph, so getClipboard never returns
    * null.
    */
   private GraphModel clipboard = new GraphModel();

   public SelectionController(GraphModel graph) {
      this.graph = graph;
      // The old value is null, so PropertyChangeSupport fires on every graph change even when
      // emptiness did not change.
      graph.addPropertyChangeListener(event -> this.changes.firePropertyChange("selectionEmpty", null, Boolean.valueOf(this.isSelectionEmpty())));
   }

   public GraphModel getGraph() {
      return this.graph;
   }

   public GraphModel getClipboard() {
      return this.clipboard;
   }

   public boolean isSelectionEmpty() {
      return !this.graph.selectedNodes().hasNext();
   }

   public void addListener(PropertyChangeListener listener) {
      this.changes.addPropertyChangeListener(listener);
   }

   /** Copies the given nodes, with the edges between them, into a new clipboard graph. */
   public void prepareCut(GraphModel source, NodeIterator nodes) {
      GraphModel copy = new GraphModel();
      DefaultCopyHandler handler = new DefaultCopyHandler();
      // Maps each original node to its copy so that edges can be joined between the copies.
      Map copies = new HashMap();
      for (; nodes.hasNext(); nodes.advance()) {
         copies.put(nodes.next(), handler.copyNode(copy, nodes.next()));
      }
      for (k.graph.EdgeCursor edges = source.edges(); edges.hasNext(); edges.advance()) {
         app.reflect.Edge edge = (app.reflect.Edge)edges.current();
         // An edge is kept only when both of its ends were copied: for nodes {A,B}, A-B is kept
         // and B-C is skipped.
         if (copies.containsKey(edge.getSource()) && copies.containsKey(edge.getTarget())) {
            copy.createEdge((Node)copies.get(edge.getSource()), (Node)copies.get(edge.getTarget()));
         }
      }
      // Assigned only after copying ends, so the clipboard never holds a partly built graph.
      this.clipboard = copy;
   }
}
