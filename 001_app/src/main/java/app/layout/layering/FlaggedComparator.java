/*
 * Orders edges so that those with a strong port constraint come before those with a weak or null
 * one. Ties inside each of the two groups are broken by one of two supplied comparators.
 */
package app.layout.layering;

import java.util.Comparator;

import app.layout.PortConstraint;

class FlaggedComparator implements Comparator, app.util.ComparatorMarker {
    Comparator unflaggedComparator;
    Comparator flaggedComparator;
    private final PortSideAssigner owner;

    FlaggedComparator(PortSideAssigner owner, Comparator unflaggedComparator, Comparator flaggedComparator) {
        this.owner = owner;
        this.unflaggedComparator = unflaggedComparator;
        this.flaggedComparator = flaggedComparator;
    }

    public int compare(Object a, Object b) {
        PortConstraint routeA = this.owner.getPortConstraint((app.reflect.Edge)a);
        PortConstraint routeB = this.owner.getPortConstraint((app.reflect.Edge)b);
        // A null constraint counts as weak. For example, a weak a and a strong b give 1, so b
        // sorts first.
        if (routeA == null || !routeA.isStrong()) {
            if (routeB == null || !routeB.isStrong()) {
                return this.unflaggedComparator.compare(a, b);
            }
            return 1;
        }
        if (routeB == null || !routeB.isStrong()) {
            return -1;
        }
        return this.flaggedComparator.compare(a, b);
    }
}
