package app.graphml.io;

/**
 * A label with its layout and its port.
 */
public class LabelDescriptor extends GraphElement {
   final LayoutModel layout;
   final PortModel port;

   /**
    * Keeps the layout and port parts as given; nothing checks for null.
    */
   public LabelDescriptor(LayoutModel layout, PortModel port) {
      this.layout = layout;
      this.port = port;
   }
}
