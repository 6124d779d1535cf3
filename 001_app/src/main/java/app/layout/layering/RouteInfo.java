package app.layout.layering;

/**
 * What a route on one side of an edge passes: the nodes it runs through.
 */
class RouteInfo {
   /**
    * Each route info gets its own node list.
    */
   final app.reflect.NodeList nodes = new app.reflect.NodeList();
}
