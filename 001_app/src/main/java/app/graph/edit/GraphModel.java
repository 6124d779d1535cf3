package app.graph.edit;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reflect.Node;
import k.graph.CellCursor;
import k.graph.Graph;

/**
 * A graph with views: each node has a realizer, a label and a selected state, and the components
 * that show the graph are repainted on refresh.
 */
public class GraphModel extends Graph {
   private final Map realizers = new HashMap();
   private final Map labels = new HashMap();
   private final Set selected = new LinkedHashSet();
   private final List views = new ArrayList();

   public Node createNode() {
      Node node = super.createNode();
      if (!this.realizers.containsKey(node)) {
         ItemView view = new ItemView();
         view.setNode(node);
         this.realizers.put(node, view);
      }
      return node;
   }

   public void removeNode(Node node) {
      super.removeNode(node);
      this.selected.remove(node);
   }

   public ItemView getRealizer(Node node) {
      return (ItemView)this.realizers.get(node);
   }

   public void setRealizer(Node node, ItemView view) {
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
      String label = this.getLabel(node);
      return label == null ? "" : label;
   }

   public boolean isSelected(Node node) {
      return this.selected.contains(node);
   }

   public void setSelected(Node node, boolean selected) {
      if (selected) {
         this.selected.add(node);
      } else {
         this.selected.remove(node);
      }
   }

   public void clearSelection() {
      this.selected.clear();
   }

   /** Called before the given nodes change, so that their old state can be kept. */
   public void beforeChange(CellCursor nodes) {
   }

   public void addView(Component view) {
      this.views.add(view);
   }

   /** Repaints the components that show this graph. */
   public void refresh() {
      for (Object view : this.views) {
         ((Component)view).repaint();
      }
   }
}
