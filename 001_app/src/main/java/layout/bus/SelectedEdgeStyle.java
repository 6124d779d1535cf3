/*
 * Per-object value that casts the object to k.A.e and returns k.a.A.X.s when graph.k_22 is true
 * for it, and k.a.A.X.L otherwise.
 */
package layout.bus;

class SelectedEdgeStyle extends k.p.l {
    private final SelectionStyleModule owner;
    private final k.k.G0 graph;

    SelectedEdgeStyle(SelectionStyleModule owner, k.k.G0 graph) {
        this.owner = owner;
        this.graph = graph;
    }

    public Object get(Object object) {
        if (graph.k_22((k.A.e) object)) {
            return k.a.A.X.s;
        } else {
            return k.a.A.X.L;
        }
    }
}
