package app.graph.edit;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.geom.Connector;
import app.reflect.CellList;
import app.reflect.Node;
import app.tree.NodeQuery;

/**
 * Edits the graph of the current view: it follows the view when the view gets another graph, and
 * pastes the clipboard's nodes into it. Listeners hear when the clipboard becomes empty or not
 * ("empty").
 */
public class GraphEditor {
   private final List graphs = new ArrayList();
   private final ViewContainer viewContainer = new ViewContainer();
   private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
   private GraphModel clipboard = new GraphModel();
   private byte pasteTargetGroupPolicy;
   private boolean enabled;

   public void attachGraph(GraphModel graph) {
      // A null graph is ignored, so getGraph never gives null while any graph is attached.
      if (graph != null) {
         this.graphs.add(graph);
      }
   }

   public void detachGraph(GraphModel graph) {
      // Removes only the first equal entry, so a graph attached twice stays attached after one
      // detach.
      this.graphs.remove(graph);
   }

   /** The editor acts while it has a graph. */
   public void updateState() {
      // isEnabled only follows attach and detach once this has been called.
      this.enabled = !this.graphs.isEmpty();
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /** The graph being edited: the last one attached. */
   public GraphModel getGraph() {
      return this.graphs.isEmpty() ? null : (GraphModel)this.graphs.get(this.graphs.size() - 1);
   }

   public void setClipboard(GraphModel clipboard) {
      // The old state is read before the swap. Equal old and new values fire nothing.
      boolean wasEmpty = this.isClipboardEmpty();
      this.clipboard = clipboard;
      this.changes.firePropertyChange("empty", wasEmpty, this.isClipboardEmpty());
   }

   public boolean isClipboardEmpty() {
      return this.clipboard.nodeCount() == 0;
   }

   public void addClipboardListener(PropertyChangeListener listener) {
      this.changes.addPropertyChangeListener(listener);
   }

   /** 0 pastes at the top of the graph, 1 into the group node hit at the paste point, 2 into the nearest group node. */
   public byte getPasteTargetGroupPolicy() {
      return this.pasteTargetGroupPolicy;
   }

   public void setPasteTargetGroupPolicy(byte policy) {
      this.pasteTargetGroupPolicy = policy;
   }

   /** Copies the clipboard's nodes and the edges between them into the graph, centered on a point, into a group node when given. */
   public void paste(GraphModel graph, Node target, double x, double y) {
      java.awt.Rectangle box = this.clipboard.boundingBox();
      // Moves the center of the clipboard's box onto the point. Center 50,50 and point 200,100
      // give an offset of 150,50.
      double dx = x - box.getCenterX();
      double dy = y - box.getCenterY();
      DefaultCopyHandler handler = new DefaultCopyHandler();
      Map copies = new HashMap();
      CellList pasted = new CellList();
      for (app.reflect.NodeCursor nodes = this.clipboard.nodes(); nodes.ok(); nodes.next()) {
         Node copy = handler.copyNode(graph, nodes.node());
         ItemView view = graph.viewFor(copy);
         view.setPosition(view.getX() + dx, view.getY() + dy);
         // Maps each clipboard node to its copy, so the edges can be rebuilt between the copies.
         copies.put(nodes.node(), copy);
         pasted.add(copy);
      }
      // Edges come after all nodes, so the copies of both ends are already in the map.
      for (k.graph.EdgeCursor edges = this.clipboard.edges(); edges.hasNext(); edges.advance()) {
         app.reflect.Edge edge = (app.reflect.Edge)edges.current();
         graph.createEdge((Node)copies.get(edge.getSource()), (Node)copies.get(edge.getTarget()));
      }
      NodeQuery hierarchy = graph.getNodeQuery();
      // Without a hierarchy or a target, the copies stay at the top level of the graph.
      if (target != null && hierarchy != null) {
         hierarchy.addTo(pasted, target);
      }
   }

   /** Where the next paste goes: a step down and right from the last one. */
   public Connector nextPasteLocation(double x, double y) {
      // The step is fixed. A paste at 100,100 puts the next one at 120,120.
      return new Connector(x + 20.0, y + 20.0);
   }

   static ViewContainer getViewContainer(GraphEditor editor) {
      return editor.viewContainer;
   }

   /** Holds the view that is current. */
   static final class ViewContainer {
      private EditorView currentView;

      EditorView getCurrentView() {
         return this.currentView;
      }
   }
}
