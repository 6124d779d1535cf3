package app.reflect;

import k.graph.Graph;

/**
 * A directed edge between two nodes of a graph.
 */
public class Edge {
   private Node source;
   private Node target;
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

   public boolean isSelfLoop() {
      return this.source == this.target;
   }

   public Graph getOwner() {
      return this.owner;
   }

   /** Links the edge into the lists of its end nodes. */
   public void link(Graph owner) {
      this.owner = owner;
      this.source.outEdges.add(this);
      this.target.inEdges.add(this);
   }

   /** Unlinks the edge from its end nodes. */
   public void unlink() {
      this.source.outEdges.remove(this);
      this.target.inEdges.remove(this);
      this.owner = null;
   }

   /** Gives the edge other end nodes. */
   public void setEnds(Node source, Node target) {
      Graph graph = this.owner;
      this.unlink();
      this.source = source;
      this.target = target;
      this.link(graph);
   }

   /** Moves the edge to another target node. */
   public void setTarget(Node target) {
      this.target.inEdges.remove(this);
      this.target = target;
      target.inEdges.add(this);
   }
}
