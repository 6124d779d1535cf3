/*
 * An object can pass only if its J_13 is true or includeUnselected is set. A k.k.vr whose v_5 is 1
 * always fails. The includeEdges and includeNodes flags decide whether k.k.vr and k.k.vX objects
 * may pass at all.
 */
package layout.bus;

// accepts objects by their type and selection state.
class EdgeTypeFilter extends k.p.l {
    private final boolean selectedOnly;
    private final k.k.G0 graph;
    private final boolean includeEdges;
    private final boolean includeNodes;
    private final boolean includeUnselected;

    EdgeTypeFilter(k.k.G0 graph, boolean selectedOnly, boolean includeEdges, boolean includeNodes, boolean includeUnselected) {
        this.selectedOnly = selectedOnly;
        this.graph = graph;
        this.includeEdges = includeEdges;
        this.includeNodes = includeNodes;
        this.includeUnselected = includeUnselected;
    }

    public boolean getBool(Object object) {
        // Every object is cast to k.k.v4, so any other type throws ClassCastException before any
        // flag is checked.
        if (((k.k.v4) object).J_13() || includeUnselected) {
            if ((object instanceof k.k.vr) && ((k.k.vr) object).v_5() == 1) {
                return false;
            }
            // With selectedOnly set, a k.k.vr passes when graph.k_22 is true for its J_26, and a
            // k.k.vX when graph.k_21 is true for its J_30; every other object fails.
            if (selectedOnly) {
                if (object instanceof k.k.vr && includeEdges) {
                    return graph.k_22(((k.k.vr) object).J_26());
                }
                if (object instanceof k.k.vX && includeNodes) {
                    return graph.k_21(((k.k.vX) object).J_30());
                }
                return false;
            }
            // Without selectedOnly, type and the include flags alone decide; for example, a k.k.vX
            // with includeNodes false is rejected.
            if (object instanceof k.k.vr && includeEdges) {
                return true;
            } else return object instanceof k.k.vX && includeNodes;
        }
        return false;
    }
}
