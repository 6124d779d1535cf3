package layout.bus;

/**
 * Routes every edge.
 */
class UnfilteredModule {
   /**
    * Each call builds a new filter holding this module; nothing is cached.
    */
   k.p.l filter() {
      return new AcceptAllFilter(this);
   }
}
