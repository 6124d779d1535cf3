/*
 * Orders edges by the nodePos entry at their target node's index. The array is held by reference,
 * so later writes to it change the order.
 */
package app.layout.layering;

import java.util.Comparator;

class NodePosComparator implements Comparator {
    private final int[] nodePos;
    private final PositionSorter owner;

    NodePosComparator(PositionSorter owner, int[] nodePos) {
        this.owner = owner;
        this.nodePos = nodePos;
    }

    public int compare(Object a, Object b) {
        return app.util.Comparisons.compare(this.nodePos[((app.reflect.Edge)a).target().index()], this.nodePos[((app.reflect.Edge)b).target().index()]);
    }
}
