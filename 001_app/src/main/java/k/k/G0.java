package k.k;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A graph shown in a view: which nodes and edges are selected, the look of each edge, and the data providers
 * registered on it.
 */
public class G0 extends app.graph.edit.Graph2D {
   /**
    * Selection goes by identity rather than equals, and nodes and edges share this one set.
    */
   private final Set selected = java.util.Collections.newSetFromMap(new IdentityHashMap());
   private final Map edgeLooks = new IdentityHashMap();
   /**
    * Insertion order is kept, and J_52 relies on it to pick the last view that holds a point.
    */
   private final Map nodeLooks = new java.util.LinkedHashMap();
   private final Map providers = new java.util.HashMap();

   /** Whether the edge is selected. */
   public boolean k_21(k.A.i edge) {
      return this.selected.contains(edge);
   }

   /** Whether the node is selected. */
   public boolean k_22(k.A.e node) {
      return this.selected.contains(node);
   }

   /**
    * Selecting an element twice keeps one entry, and deselecting an element that is not selected
    * does nothing.
    */
   public void setSelected(Object element, boolean selected) {
      if (selected) {
         this.selected.add(element);
      } else {
         this.selected.remove(element);
      }
   }

   /** The look of an edge, made when first asked for. */
   public Gx J_51(k.A.i edge) {
      Gx look = (Gx)this.edgeLooks.get(edge);
      if (look == null) {
         look = new Gx();
         // The edge and the graph are bound here, so paint can find the end views.
         look.edge = edge;
         look.graph = this;
         this.edgeLooks.put(edge, look);
      }
      return look;
   }

   /** The data provider registered under the key, or null. */
   public k.A.k_2 J(Object key) {
      return (k.A.k_2)this.providers.get(key);
   }

   public void J(Object key, k.A.k_2 provider) {
      this.providers.put(key, provider);
   }

   /** Gives the edge its look. */
   public void J(k.A.i edge, Gx look) {
      // This replaces any earlier look of the edge and binds the given look to this graph.
      look.edge = edge;
      look.graph = this;
      this.edgeLooks.put(edge, look);
   }

   /** The view of a node, made when first asked for. */
   public v_ J_50(k.A.e node) {
      // Asking for a view adds it, so the node then also takes part in hit tests.
      return (v_)this.nodeLooks.computeIfAbsent(node, n -> new v_());
   }

   /** Gives the node its view. */
   public void J(k.A.e node, v_ view) {
      this.nodeLooks.put(node, view);
   }

   /** The last placed node whose view holds the point. */
   public NodeHit J_52(double x, double y) {
      k.A.e hit = null;
      for (Object entry : this.nodeLooks.entrySet()) {
         Map.Entry e = (Map.Entry)entry;
         // Later matches overwrite earlier ones, so the last view added wins, and the result holds
         // null when no view holds the point.
         if (((v_)e.getValue()).contains(x, y)) hit = (k.A.e)e.getKey();
      }
      return new NodeHit(hit);
   }
}
