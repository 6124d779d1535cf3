package app.graph.edit;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.reflect.Atom;
import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeIterator;
import app.graph.core.ListCursor;
import app.tree.NodeQuery;
import graph.util.CopyHandler;
import graph.view.hierarchy.GraphHelper;
import k.graph.EdgeCursor;
import k.graph.CellCursor;
import k.graph.Graph;

/**
 * A graph with views: each node has a realizer, a label and a selected state, and the components
 * that show the graph are repainted on refresh.
 */
public class GraphModel extends Graph2D {
   private final Map realizers = new HashMap();
   private final Map edgeViews = new HashMap();
   private final Map labels = new HashMap();
   private final Set selected = new LinkedHashSet();
   private final Set selectedEdges = new LinkedHashSet();
   private final List views = new ArrayList();
   private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
   private final List selectionListeners = new ArrayList();
   private Map savedLayout;
   private EventWrapper view;
   private java.net.URL defaultUrl;
   private boolean changed;
   private GraphHelper helper;
   private CopyHandler copier = new DefaultCopyHandler();

   public Node createNode() {
      Node node = super.createNode();
      // A node that already has a view keeps it. Only new nodes get a default Realizer.
      if (!this.realizers.containsKey(node)) {
         Realizer view = new Realizer();
         view.setNode(node);
         this.realizers.put(node, view);
      }
      return node;
   }

   /** Creates a node shown by the given view, or by a copy of its frame. */
   public Node createNode(ItemView view) {
      Node node = this.createNode();
      if (view instanceof Realizer) {
         // A Realizer is used as it is and tied to the node. Any other view only lends its frame
         // to the default one.
         this.setRealizer(node, (Realizer)view);
      } else {
         this.getRealizer(node).setBounds(view.getX(), view.getY(), view.getWidth(), view.getHeight());
      }
      return node;
   }

   public void removeNode(Node node) {
      // The node leaves the graph first. Deselecting it afterwards still fires the selection
      // events for it.
      super.removeNode(node);
      if (this.selected.contains(node)) {
         this.setSelected(node, false);
      }
   }

   public ItemView viewFor(Node node) {
      return this.getRealizer(node);
   }

   public ItemView itemFor(Atom node) {
      return this.getRealizer((Node)node);
   }

   /** The view of an edge. */
   public Item itemFor(Edge edge) {
      Item item = (Item)this.edgeViews.get(edge);
      if (item == null) {
         // Edge views are made on first request and kept, so the same edge always gives the same
         // item.
         item = new Item(this, edge);
         this.edgeViews.put(edge, item);
      }
      return item;
   }

   /** Makes the default views of this graph's nodes. */
   public ItemFactory getItemFactory() {
      return new ItemFactory();
   }

   public ItemView getItemView(Node node) {
      return this.getRealizer(node);
   }

   /** The hierarchy the graph belongs to, or null. */
   public NodeQuery getNodeQuery() {
      return NodeQuery.forGraph(this);
   }

   /** The nodes, as a cursor that walks both ways. */
   public NodeCursor nodeCursor() {
      return this.nodes();
   }

   public void setEdgesSelected(app.graph.core.EdgeCursor edges, boolean selected) {
      // Walks the cursor to its end, so it is used up afterwards. Fires no selection event.
      for (; edges.valid(); edges.next()) {
         if (selected) {
            this.selectedEdges.add(edges.edge());
         } else {
            this.selectedEdges.remove(edges.edge());
         }
      }
   }

   public void updateViews() {
      this.refresh();
   }

   public Edge firstEdge() {
      EdgeCursor edges = this.edges();
      // Null when the graph has no edges.
      return edges.hasNext() ? (Edge)edges.current() : null;
   }

   /** The bounds of all node views. */
   public Rectangle boundingBox() {
      // With no nodes, this box of negative size comes back from getBounds as 0,0,0,0.
      Rectangle2D box = new Rectangle2D.Double(0.0, 0.0, -1.0, -1.0);
      for (app.reflect.NodeCursor nodes = this.nodes(); nodes.ok(); nodes.next()) {
         this.getRealizer(nodes.node()).storeBounds(box);
      }
      return box.getBounds();
   }

   public Realizer getRealizer(Node node) {
      return (Realizer)this.realizers.get(node);
   }

   public void setRealizer(Node node, Realizer view) {
      view.setNode(node);
      this.realizers.put(node, view);
   }

   public void setLabel(Node node, String text) {
      this.labels.put(node, text);
   }

   public String getLabel(Node node) {
      return (String)this.labels.get(node);
   }

   /** The key nodes are sorted by: their label, or the empty text. */
   public String sortKey(Node node) {
      // A node without a label sorts as the empty text, which comes before every label in natural
      // string order.
      String label = this.getLabel(node);
      return label == null ? "" : label;
   }

   public boolean isSelected(Node node) {
      return this.selected.contains(node);
   }

   public void setSelected(Node node, boolean selected) {
      // Fires on every call, even when the state does not change.
      if (selected) {
         this.selected.add(node);
      } else {
         this.selected.remove(node);
      }
      // The old value is null, so PropertyChangeSupport always sends the event. The live set is
      // passed, not a copy.
      this.changes.firePropertyChange("selection", null, this.selected);
      this.fireSelectionEvent(node);
   }

   public void clearSelection() {
      this.selected.clear();
      this.changes.firePropertyChange("selection", null, this.selected);
      this.fireSelectionEvent(null);
   }

   public void addGraph2DSelectionListener(Graph2DSelectionListener listener) {
      this.selectionListeners.add(listener);
   }

   private void fireSelectionEvent(Object subject) {
      SelectionEvent event = new SelectionEvent(this, subject);
      // Listeners are copied first, so a listener may add others while the event runs.
      for (Object listener : this.selectionListeners.toArray()) {
         ((Graph2DSelectionListener)listener).onGraph2DSelectionEvent(event);
      }
   }

   public NodeIterator selectedNodes() {
      return new NodeIterator(this.selected);
   }

   /** Begins a batch of changes that the listeners take as one. */
   public void beginEdit() {
      this.firePreEvent();
   }

   public void endEdit() {
      this.firePostEvent();
   }

   /** Shows the changes of the batch. */
   public void commit() {
      this.refresh();
   }

   public void addPropertyChangeListener(PropertyChangeListener listener) {
      this.changes.addPropertyChangeListener(listener);
   }

   /** Called before the given nodes change, so that their old state can be kept. */
   public void beforeChange(CellCursor nodes) {
   }

   /** Keeps the frames of the node views, for a layout record to go back to. */
   public void saveLayout() {
      // Keyed by view object, so a node whose view is replaced later gets no frame back.
      this.savedLayout = this.frames();
   }

   public void restoreLayout() {
      this.swapLayout();
   }

   public void applyLayout() {
      this.swapLayout();
   }

   /** Gives the views the kept frames and keeps the frames they had. */
   private void swapLayout() {
      // The frames are taken before the kept ones are applied, so each further call toggles
      // between the two layouts.
      Map current = this.frames();
      // Before any save, the views stay as they are and only the current frames are kept.
      if (this.savedLayout != null) {
         for (Object each : this.savedLayout.entrySet()) {
            Map.Entry entry = (Map.Entry)each;
            // Each frame holds x, y, width and height in that order.
            double[] frame = (double[])entry.getValue();
            ((ItemView)entry.getKey()).setBounds(frame[0], frame[1], frame[2], frame[3]);
         }
      }
      this.savedLayout = current;
   }

   private Map frames() {
      Map frames = new HashMap();
      for (Object view : this.realizers.values()) {
         ItemView item = (ItemView)view;
         frames.put(item, new double[] {item.getX(), item.getY(), item.getWidth(), item.getHeight()});
      }
      return frames;
   }

   public GraphHelper getHelper() {
      return this.helper;
   }

   public void setHelper(GraphHelper helper) {
      this.helper = helper;
   }

   /** The handler that copies this graph's elements. */
   public CopyHandler getCopier() {
      return this.copier;
   }

   /** The view the graph is shown and written in. */
   public EventWrapper getView() {
      return this.view;
   }

   public void setView(EventWrapper view) {
      this.view = view;
   }

   /** Shows the graph in a view again after another one was used for writing. */
   public void restoreView(EventWrapper view) {
      if (view != null) {
         // Null means there is no view to update.
         view.updateView();
      }
   }

   /** The file the graph was read from or last written to. */
   public java.net.URL getDefaultUrl() {
      return this.defaultUrl;
   }

   public void markUnchanged() {
      this.changed = false;
   }

   /** Makes node views: a plain view of the default look. */
   public static class ItemFactory {
      public ItemView createItemView() {
         return new Realizer();
      }
   }

   public void addView(Component view) {
      this.views.add(view);
   }

   /** Repaints the components that show this graph. */
   public void refresh() {
      // Only the components added through addView are repainted.
      for (Object view : this.views) {
         ((Component)view).repaint();
      }
   }
}
