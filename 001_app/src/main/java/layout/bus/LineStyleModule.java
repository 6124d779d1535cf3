package layout.bus;

/**
 * Routes the edges whose line colour, target arrow or line type is the one the options name.
 */
class LineStyleModule {
   k.p.l filter(k.k.G0 graph, k.V.JL options) {
      // Each call makes a new filter bound to this module, this graph and these options.
      return new LineStyleFilter(this, graph, options);
   }
}
