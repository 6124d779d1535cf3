package app.reflect;

import java.util.ArrayList;
import java.util.List;

import k.graph.EdgeCursor;
import k.graph.Graph;

/**
 * A node of a graph, with its incoming and outgoing edges.
 */
public class Node extends Atom implements k.A.e {
   private static int lastId;
   /**
    * Ids start at 1 and grow by one for each node made, across all graphs.
    */
   private final int id = ++lastId;
   Graph owner;
   private int mark;
   /**
    * Edge.link and Edge.unlink keep these lists; edges stay in the order they were linked.
    */
   final List outEdges = new ArrayList();
   final List inEdges = new ArrayList();

   public Node(Graph owner) {
      this.owner = owner;
   }

   /** A number no other node has. */
   public int getId() {
      return this.id;
   }

   /** The place of the node in its graph, or -1 when it is in none. */
   public int index() {
      return this.owner == null ? -1 : this.owner.indexOf(this);
   }

   public Graph getOwner() {
      return this.owner;
   }

   public Graph getGraph() {
      return this.owner;
   }

   public void setOwner(Graph owner) {
      this.owner = owner;
   }

   /** A mark the walks set; 0 when unmarked. */
   public int mark() {
      return this.mark;
   }

   public int inDegree() {
      return this.inEdges.size();
   }

   public int outDegree() {
      return this.outEdges.size();
   }

   /** The first incoming edge, or null. */
   public Edge firstIn() {
      // The edge at index 0, the one linked first.
      return this.inEdges.isEmpty() ? null : (Edge)this.inEdges.get(0);
   }

   /** The first outgoing edge, or null. */
   public Edge firstOut() {
      return this.getFirstEdge();
   }

   /** The first outgoing edge, or null. */
   public Edge getFirstEdge() {
      return this.outEdges.isEmpty() ? null : (Edge)this.outEdges.get(0);
   }

   public EdgeCursor getOutEdges() {
      return new EdgeCursor(this.outEdges);
   }

   /** The edges at this node, outgoing first. */
   public app.graph.core.EdgeCursor edges() {
      // A new list with out-edges first, then in-edges, so a self-loop appears twice.
      List all = new ArrayList(this.outEdges);
      all.addAll(this.inEdges);
      return new app.graph.core.ListCursor(all);
   }

   public Edge J_6() {
      return this.getFirstEdge();
   }

   public int k_4() {
      return this.outDegree();
   }

   public Object J_5() {
      return this.owner;
   }

   public EdgeCursor getInEdges() {
      return new EdgeCursor(this.inEdges);
   }
}
