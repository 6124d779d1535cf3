package app.graphml.io;

/**
 * A group with its edge and label.
 */
public class GroupElement extends GraphElement {
   private GraphElement edge;
   private GraphElement label;

   /**
    * Edge and label are null until set; a later call replaces them.
    */
   public void setEdge(GraphElement edge) {
      this.edge = edge;
   }

   public void setLabel(GraphElement label) {
      this.label = label;
   }
}
