/*
 * Keeps one edge's original source and target together with the routing data that a layering pass
 * attaches to it: left and right route info, end nodes, a previous edge, and current and pending
 * port constraints. reroute and commit work as a pair on a LayoutGraph. reroute lets a replacement
 * edge stand in for this edge, and commit later moves the replacement's path back onto this edge.
 * Between the two calls the layout holds the replacement, not this edge.
 */
package app.layout.layering;

import app.layout.LayoutGraph;
import app.layout.PortConstraint;

class EdgeState {
    /**
     * Captured once in the constructor, so commit can restore these ends after reroute has changed
     * them.
     */
    private final app.reflect.Node source;
    private final app.reflect.Node target;
    private app.reflect.Edge node;
    private RouteInfo leftRoute;
    private RouteInfo rightRoute;
    private app.reflect.Node sourceEnd;
    private app.reflect.Node targetEnd;
    /**
     * Set by reroute and cleared by commit. A second reroute before commit overwrites it, so
     * commit deals only with the latest replacement.
     */
    private app.reflect.Edge pendingNode;
    private app.reflect.Edge previousNode;
    private PortConstraint currentRoute;
    private PortConstraint pendingRoute;

    EdgeState(app.reflect.Edge node, RouteInfo leftRoute, RouteInfo rightRoute) {
        this.source = node.source();
        this.target = node.target();
        this.setNode(node);
        this.setLeftRoute(leftRoute);
        this.setRightRoute(rightRoute);
    }

    app.reflect.Node getSource() {
        return this.source;
    }

    app.reflect.Node getTarget() {
        return this.target;
    }

    PortConstraint getCurrentRoute() {
        return this.currentRoute;
    }

    void setCurrentRoute(PortConstraint route) {
        this.currentRoute = route;
    }

    PortConstraint getPendingRoute() {
        return this.pendingRoute;
    }

    void setPendingRoute(PortConstraint route) {
        this.pendingRoute = route;
    }

    RouteInfo getLeftRoute() {
        return this.leftRoute;
    }

    void setLeftRoute(RouteInfo route) {
        this.leftRoute = route;
    }

    RouteInfo getRightRoute() {
        return this.rightRoute;
    }

    void setRightRoute(RouteInfo route) {
        this.rightRoute = route;
    }

    app.reflect.Edge getNode() {
        return this.node;
    }

    void setNode(app.reflect.Edge edge) {
        this.node = edge;
    }

    app.reflect.Node getSourceEnd() {
        return this.sourceEnd;
    }

    void setSourceEnd(app.reflect.Node end) {
        this.sourceEnd = end;
    }

    app.reflect.Node getTargetEnd() {
        return this.targetEnd;
    }

    void setTargetEnd(app.reflect.Node end) {
        this.targetEnd = end;
    }

    // moves this edge onto the replacement's ends and swaps it out for the replacement
    void reroute(LayoutGraph layout, app.reflect.Edge replacement) {
        // The replacement is stored first so that commit can find it. This edge is then taken out
        // of the layout and the replacement is inserted in its place.
        this.pendingNode = replacement;
        layout.changeEdge(this.node, replacement.source(), replacement.target());
        layout.removeEdge(this.node);
        layout.reinsertEdge(replacement);
    }

    // takes over the replacement's path and restores the original ends
    void commit(LayoutGraph layout) {
        // Without a pending reroute, commit does nothing, so a second call changes nothing.
        if (this.pendingNode != null) {
            layout.removeEdge(this.pendingNode);
            // The path is copied from the replacement after the replacement has left the layout,
            // and before this edge's ends are reset.
            layout.setPath(this.node, layout.getPath(this.pendingNode));
            layout.changeEdge(this.node, this.source, this.target);
            layout.reinsertEdge(this.node);
            this.pendingNode = null;
        }
    }

    app.reflect.Edge getPreviousNode() {
        return this.previousNode;
    }

    void setPreviousNode(app.reflect.Edge edge) {
        this.previousNode = edge;
    }

    /**
     * Returns the same value as getSource; targetOf does the same for the target.
     */
    static app.reflect.Node sourceOf(EdgeState state) {
        return state.source;
    }

    static app.reflect.Node targetOf(EdgeState state) {
        return state.target;
    }
}
