/*
 * Filter that casts each object to k.A.e and accepts it when graph.k_22 returns true for it.
 */
package layout.bus;

class EdgeSelectionFilter extends k.p.l {
    private final SelectionModule owner;
    private final k.k.G0 graph;

    EdgeSelectionFilter(SelectionModule owner, k.k.G0 graph) {
        this.owner = owner;
        this.graph = graph;
    }

    public boolean getBool(Object object) {
        return graph.k_22((k.A.e) object);
    }
}
