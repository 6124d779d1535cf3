/*
 * Sorts edges in descending order of one coordinate of an end point taken from the owner's graph.
 * That point is the target point when primary is set and the source point otherwise. The
 * coordinate is x when useKey is set and y otherwise.
 */
package app.layout.layering;

import java.util.Comparator;

class NodeValueComparator implements Comparator {
    boolean primary;
    boolean useKey;
    private final EdgeOrder owner;

    NodeValueComparator(EdgeOrder owner, boolean primary, boolean useKey) {
        this.owner = owner;
        this.primary = primary;
        this.useKey = useKey;
    }

    // descending: the second argument's point is compared first
    public int compare(Object a, Object b) {
        app.reflect.Edge nodeB = (app.reflect.Edge)b;
        app.reflect.Edge nodeA = (app.reflect.Edge)a;
        // Example with primary and useKey set: a has target x 5 and b has target x 2, so
        // compare(2, 5) is negative and a sorts first.
        if (this.primary) {
            if (this.useKey) {
                return app.util.Comparisons.compare(this.owner.graph.getTargetPoint(nodeB).x, this.owner.graph.getTargetPoint(nodeA).x);
            }
            return app.util.Comparisons.compare(this.owner.graph.getTargetPoint(nodeB).y, this.owner.graph.getTargetPoint(nodeA).y);
        }
        if (this.useKey) {
            return app.util.Comparisons.compare(this.owner.graph.getSourcePoint(nodeB).x, this.owner.graph.getSourcePoint(nodeA).x);
        }
        return app.util.Comparisons.compare(this.owner.graph.getSourcePoint(nodeB).y, this.owner.graph.getSourcePoint(nodeA).y);
    }
}
