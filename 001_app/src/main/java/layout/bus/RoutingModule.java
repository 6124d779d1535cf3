package layout.bus;

/**
 * Routes a graph view with the given information and policy (the router's own when none), when routing is on.
 */
class RoutingModule {
   private final k.v.U routingInfo;
   private final k.k.A5 policy;
   /**
    * Fixed at construction, so a module either always routes or never does.
    */
   private final boolean routingEnabled;

   RoutingModule(k.v.U routingInfo, k.k.A5 policy, boolean routingEnabled) {
      this.routingInfo = routingInfo;
      this.policy = policy;
      this.routingEnabled = routingEnabled;
   }

   k.k.Gg router() {
      // Each call gives a new router that reads this module's info, policy and switch.
      return new RouterOverride(this);
   }

   k.v.U getRoutingInfo() {
      return this.routingInfo;
   }

   k.k.A5 getPolicy() {
      return this.policy;
   }

   boolean isRoutingEnabled() {
      return this.routingEnabled;
   }
}
