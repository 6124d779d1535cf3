/*
 * Orders edges using five int arrays of the owning EdgeOrder. Four of them are read by edge index;
 * nodeOrder is read by source node index. Each key is used only when all earlier keys tie, in this
 * order: primaryOrder ascending, leadingOrder, the source's nodeOrder, secondaryOrder, then
 * trailingOrder.
 */
package app.layout.layering;

import java.util.Comparator;

class NodeRankComparator implements Comparator {
    private final EdgeOrder owner;

    NodeRankComparator(EdgeOrder owner) {
        this.owner = owner;
    }

    public int compare(Object a, Object b) {
        app.reflect.Edge nodeA = (app.reflect.Edge)a;
        app.reflect.Edge nodeB = (app.reflect.Edge)b;
        int layerA;
        int layerB;
        int layerCmp = app.util.Comparisons.compare(this.owner.primaryOrder[layerA = nodeA.index()], this.owner.primaryOrder[layerB = nodeB.index()]);
        if (layerCmp != 0) {
            return layerCmp;
        }
        int firstA = this.owner.leadingOrder[layerA];
        int secondA = this.owner.leadingOrder[layerB];
        // Positive entries come before zero or negative ones, and positive entries are compared
        // ascending. For example, 3 against 0 gives -1, and 2 against 5 gives -1. Two entries that
        // are not positive pass on to the next key.
        if (firstA > 0) {
            if (secondA > 0) {
                return app.util.Comparisons.compare(firstA, secondA);
            }
            return -1;
        }
        if (secondA > 0) {
            return 1;
        }
        int firstPos = nodeA.source().index();
        int firstO = this.owner.nodeOrder[firstPos];
        int secondPos = nodeB.source().index();
        int orderCmp = app.util.Comparisons.compare(firstO, this.owner.nodeOrder[secondPos]);
        if (orderCmp != 0) {
            return orderCmp;
        }
        int wCmp = app.util.Comparisons.compare(this.owner.secondaryOrder[layerA], this.owner.secondaryOrder[layerB]);
        if (wCmp != 0) {
            return wCmp;
        }
        int firstF = this.owner.trailingOrder[layerA];
        int secondF = this.owner.trailingOrder[layerB];
        // Same rule as for leadingOrder. Edges that tie on every key compare equal.
        if (firstF > 0) {
            if (secondF > 0) {
                return app.util.Comparisons.compare(firstF, secondF);
            }
            return -1;
        }
        if (secondF > 0) {
            return 1;
        }
        return 0;
    }
}
