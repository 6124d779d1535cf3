package app.layout.layering;

import app.layout.LayoutGraph;

/**
 * Places the nodes of the layers, with the distances it is given.
 */
interface CoordinateAssigner {
   /**
    * Implementations place the nodes of the given layers, using the distances set below.
    */
   void assignCoordinates(LayoutGraph layout, app.reflect.NodeList[] layers, app.reflect.DataProvider values);

   void setNodeMap(app.reflect.NodeMap values);

   void setNodeDistance(double value);

   void setEdgeDistance(double value);

   void setLayerDistance(double value);

   void setMultiEdgeDistance(double value);
}
