package layout.bus;

/**
 * Routes the edges that have an arrow at exactly one end.
 */
class ArrowModule {
   k.p.l filter(k.k.G0 graph) {
      // Each call makes a new filter bound to this module and this graph.
      return new ArrowMatchFilter(this, graph);
   }
}
