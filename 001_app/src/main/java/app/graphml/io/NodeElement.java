package app.graphml.io;

/**
 * A node with the group it belongs to.
 */
public class NodeElement extends GraphElement {
   private GraphElement group;

   /**
    * The group is null until set; a later call replaces it.
    */
   public void setGroup(GraphElement group) {
      this.group = group;
   }
}
