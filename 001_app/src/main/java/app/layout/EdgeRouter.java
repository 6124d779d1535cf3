package app.layout;

/**
 * Lays out a layout graph.
 */
public interface EdgeRouter {
   /**
    * ComponentLayoutStage asks this of its core router when it has one.
    */
   boolean canLayout(LayoutGraph2 graph);

   void doLayout(LayoutGraph2 graph);
}
