package app.graphml.io;

/**
 * An edge with its layout and its label.
 */
public class EdgeDescriptor extends GraphElement {
   final EdgeLayoutModel layout;
   final LabelModel label;

   /**
    * Keeps the layout and label parts as given; nothing checks for null.
    */
   public EdgeDescriptor(EdgeLayoutModel layout, LabelModel label) {
      this.layout = layout;
      this.label = label;
   }
}
