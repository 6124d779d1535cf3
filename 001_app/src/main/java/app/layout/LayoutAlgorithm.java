package app.layout;

/**
 * Lays out the graphs it can.
 */
public interface LayoutAlgorithm {
   /**
    * Takes LayoutGraph, where EdgeRouter takes LayoutGraph2.
    */
   boolean canLayout(LayoutGraph graph);

   void doLayout(LayoutGraph graph);
}
