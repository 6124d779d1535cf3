package app.layout.layering.layers;

/**
 * What a layering pass hands on besides the layers: the edges it turned around.
 */
public class LayoutData {
   /**
    * One list for each object, and callers add to it in place.
    */
   private final app.reflect.EdgeList reversedEdges = new app.reflect.EdgeList();

   public app.reflect.EdgeList getReversedEdges() {
      return this.reversedEdges;
   }
}
