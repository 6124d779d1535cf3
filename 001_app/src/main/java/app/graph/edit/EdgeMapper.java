package app.graph.edit;

/**
 * Maps the edges of a copied graph onto the copied hierarchy; its kind tells the classic mapper
 * (1) from the modern one (2).
 */
abstract class EdgeMapper {
   /**
    * Kind lets callers tell mappers apart: 1 for classic, 2 for modern.
    */
   final GraphModel graph;

   EdgeMapper(GraphModel graph) {
      this.graph = graph;
   }

   abstract int getKind();

   /** The view that a copied node mapped onto another one gets. */
   Realizer computeBend(app.reflect.Node node, app.reflect.Node mappedNode) {
      // Hands the work to GraphCopyDelegate.
      return GraphCopyDelegate.fixBendPoint(node, mappedNode);
   }
}
