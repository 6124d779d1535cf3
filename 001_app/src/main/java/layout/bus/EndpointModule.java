package layout.bus;

/**
 * Routes the edges at the selected nodes.
 */
class EndpointModule {
   k.p.l filter(k.A.T selectedNodes) {
      // Each call makes a new filter bound to this module and this node map.
      return new EndpointSelectionFilter(this, selectedNodes);
   }
}
