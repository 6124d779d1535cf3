package app.layout2;

import java.util.ArrayList;
import java.util.List;

import app.reflect.CellList;
import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.Node;
import k.A.i;
import k.a.kx;

/**
 * The groups of a layout graph under the names the platform graph bridge calls.
 */
public class e extends Grouping2 {
   private final kx graph;

   public e(kx graph) {
      super(graph);
      this.graph = graph;
   }

   public kx J() {
      return this.graph;
   }

   public k.graph.Graph J_4() {
      return this.graph;
   }

   public k.A.e J_5(k.A.e node) {
      return this.parentOf((Node)node);
   }

   /** The root of the hierarchy: none, the top nodes have no parent. */
   public k.A.e J_6() {
      return null;
   }

   public CellList k(k.A.e group) {
      return this.membersOf((Node)group);
   }

   /**
    * Collects all descendants depth first, each member followed by its own members. The group
    * itself is not included.
    */
   public CellList J_7(k.A.e group) {
      CellList descendants = new CellList();
      for (Object child : this.membersOf((Node)group)) {
         descendants.add(child);
         descendants.addAll(this.J_7((Node)child));
      }
      return descendants;
   }

   public boolean k_4(k.A.e node) {
      return this.isGroup((Node)node);
   }

   /**
    * True only when the node has members; an empty group gives false.
    */
   public boolean J_8(k.A.e node) {
      return !this.membersOf((Node)node).isEmpty();
   }

   /** Whether an edge stays within one group. */
   public boolean J(i edge) {
      // Two top nodes share the null parent and so count as within one group.
      return this.parentOf(((Edge)edge).getSource()) == this.parentOf(((Edge)edge).getTarget());
   }

   /** The edges that come into a group from outside it. */
   public EdgeList k_5(k.A.e group) {
      return this.crossing((Node)group, true);
   }

   /** The edges that leave a group. */
   public EdgeList J_9(k.A.e group) {
      return this.crossing((Node)group, false);
   }

   private EdgeList crossing(Node group, boolean in) {
      // Collects the descendants once per call. contains on a list is linear, so each edge is
      // checked against the whole subtree.
      List inside = this.J_7(group);
      EdgeList edges = new EdgeList();
      // The group node is not among its own descendants, so an edge to or from the group node
      // itself counts as crossing.
      for (k.graph.EdgeCursor cursor = this.graph.edges(); cursor.hasNext(); cursor.advance()) {
         Edge edge = (Edge)cursor.current();
         boolean sourceIn = inside.contains(edge.getSource());
         boolean targetIn = inside.contains(edge.getTarget());
         if (in ? targetIn && !sourceIn : sourceIn && !targetIn) {
            edges.add(edge);
         }
      }
      return edges;
   }

   /** The ancestor of a node (or the node) that lies in the same group as another node. */
   public k.A.e J(k.A.e node, k.A.e other) {
      Node otherParent = this.parentOf((Node)other);
      // Walks up from node. When other is at the top, the walk ends at a top node, which is then
      // returned.
      for (Node current = (Node)node; current != null; current = this.parentOf(current)) {
         if (this.parentOf(current) == otherParent) {
            return current;
         }
      }
      return null;
   }

   public void J_10() {
      this.release();
   }

   /** The innermost group that holds both nodes, or null at the top. */
   public k.A.e k(k.A.e first, k.A.e second) {
      // Holds the ancestors of first, not first itself. So when first holds second, the result is
      // first's parent, not first.
      List ancestors = new ArrayList();
      for (Node current = this.parentOf((Node)first); current != null; current = this.parentOf(current)) {
         ancestors.add(current);
      }
      // Walks upward, so the nearest shared ancestor is found first.
      for (Node current = this.parentOf((Node)second); current != null; current = this.parentOf(current)) {
         if (ancestors.contains(current)) {
            return current;
         }
      }
      return null;
   }
}
