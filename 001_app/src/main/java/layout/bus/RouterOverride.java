/*
 * Subclass of k.k.Gg that reads routing info, the routing-enabled state and the layout policy from
 * its RoutingModule owner. When the owner's policy is null, it uses the superclass policy instead.
 * J only delegates to super.
 */
package layout.bus;

class RouterOverride extends k.k.Gg {
    private final RoutingModule owner;

    RouterOverride(RoutingModule owner) {
        this.owner = owner;
    }

    protected k.v.U J_13() {
        return owner.getRoutingInfo();
    }

    protected k.k.A5 k_4() {
        k.k.A5 layoutPolicy = owner.getPolicy();
        if (layoutPolicy == null) {
            layoutPolicy = super.k_4();
        }
        return layoutPolicy;
    }

    protected k.v.N J(k.k.AA layoutGraph, k.k.G0 graph, k.a.L layoutContext) {
        return super.J(layoutGraph, graph, layoutContext);
    }

    protected boolean J_14(k.k.AA layoutGraph) {
        return owner.isRoutingEnabled();
    }
}
