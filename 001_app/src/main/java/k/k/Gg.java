package k.k;

/**
 * Routes the edges of a graph view: subclasses give the routing information, the policy and whether to route at all.
 * The routing itself is the core's work, which this part does not hold: a run records what it ran with.
 */
public class Gg {
   /** Runs a routing of the graph, or none when it is turned off; gives what it ran with. */
   public k.v.N route(G0 graph) {
      AA layoutGraph = new AA();
      // Each call works on a new, empty layout graph; when J_14 says no, J is not called and the
      // result is null.
      return this.J_14(layoutGraph) ? this.J(layoutGraph, graph, new k.a.L()) : null;
   }

   protected k.v.U J_13() {
      return new k.v.U();
   }

   /** The default policy. */
   protected A5 k_4() {
      return new A5();
   }

   protected k.v.N J(AA layoutGraph, G0 graph, k.a.L layoutContext) {
      // Info and policy come fresh from the overridable factories on each run.
      return new k.v.N(this.J_13(), this.k_4());
   }

   protected boolean J_14(AA layoutGraph) {
      return true;
   }
}
