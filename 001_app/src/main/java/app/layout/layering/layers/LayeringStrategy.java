package app.layout.layering.layers;

import app.layout.LayoutGraph;

/**
 * A way to fill the layers of a layout graph.
 */
public interface LayeringStrategy {
   /**
    * Results go into layers and layoutData; nothing is returned.
    */
   void layer(LayoutGraph graph, Layers layers, LayoutData layoutData);
}
