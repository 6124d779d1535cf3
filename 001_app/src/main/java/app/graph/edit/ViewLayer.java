package app.graph.edit;

/**
 * A layer of a view with the transform between its source and target coordinates.
 */
public class ViewLayer {
   private final ViewTransform transform;

   public ViewLayer(ViewTransform transform) {
      this.transform = transform;
   }

   static ViewTransform transformOf(ViewLayer layer) {
      // The transform is fixed once the layer is built.
      return layer.transform;
   }
}
