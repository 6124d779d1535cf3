package app.reflect;

import k.graph.Graph;

/**
 * A directed edge between two nodes of a graph.
 */
public class Edge implements k.A.i {
   private Node source;
   private Node target;
   /**
    * Set by link and cleared by unlink; setTarget leaves it as it is.
    */
   Graph owner;

   public Edge(Graph owner, Node source, Node target) {
      this.owner = owner;
      this.source = source;
      this.target = target;
   }

   public Node getSource() {
      return this.source;
   }

   public Node getTarget() {
      return this.target;
   }

   public Node source() {
      return this.source;
   }

   public Node target() {
      return this.target;
   }

   public Node from() {
      return this.source;
   }

   public Node to() {
      return this.target;
   }

   /** The next edge into the same target, or null. */
   public Edge nextIn() {
      // The place is found by a search, so the cost grows with the target's in-degree.
      int index = this.target.inEdges.indexOf(this);
      return index + 1 < this.target.inEdges.size() ? (Edge)this.target.inEdges.get(index + 1) : null;
   }

   /** The next edge out of the same source, or null. */
   public Edge nextOut() {
      int index = this.source.outEdges.indexOf(this);
      return index + 1 < this.source.outEdges.size() ? (Edge)this.source.outEdges.get(index + 1) : null;
   }

   /** The place of the edge in its graph, or -1 when it is in none. */
   public int id() {
      return this.owner == null ? -1 : this.owner.edgeIndex(this);
   }

   public int index() {
      return this.id();
   }

   public Node k_4() {
      return this.source;
   }

   public Node J_6() {
      return this.target;
   }

   public Edge k_5() {
      return this.nextOut();
   }

   public boolean J_7() {
      return this.isSelfLoop();
   }

   public boolean isSelfLoop() {
      // A self-loop sits in both the in-edge and the out-edge list of its node.
      return this.source == this.target;
   }

   /** Links the edge into the lists of its end nodes. */
   public void link(Graph owner) {
      // Adds without a check, so linking twice puts the edge in each list twice.
      this.owner = owner;
      this.source.outEdges.add(this);
      this.target.inEdges.add(this);
   }

   /** Unlinks the edge from its end nodes. */
   public void unlink() {
      // ArrayList.remove takes out only one occurrence.
      this.source.outEdges.remove(this);
      this.target.inEdges.remove(this);
      this.owner = null;
   }

   /** Gives the edge other end nodes. */
   public void setEnds(Node source, Node target) {
      // The owner is kept here because unlink sets it to null; link puts it back.
      Graph graph = this.owner;
      this.unlink();
      this.source = source;
      this.target = target;
      this.link(graph);
   }

   /** Moves the edge to another target node. */
   public void setTarget(Node target) {
      // Only the target side changes; the source's out-edges and the owner stay as they are.
      this.target.inEdges.remove(this);
      this.target = target;
      target.inEdges.add(this);
   }
}
