package app.layout.hooks;

import app.layout.LayoutGraph;

/**
 * Work done on each node of a layout graph.
 */
public interface NodeHook {
   /**
    * Called with the layout graph and one node of it each time.
    */
   void apply(LayoutGraph layout, app.reflect.Node node);
}
