/*
 * Turns a node-to-layer map and a layer count into an array of node lists.
 */
package app.layout.layering;

import app.layout.LayoutGraph;

public interface RouteFactory {
    app.reflect.NodeList[] createRoutes(LayoutGraph layout, app.reflect.NodeMap values, int count);
}
