/*
 * Filter that casts each object to k.A.i and accepts it when graph.k_21 returns true for it.
 */
package layout.bus;

class NodeFilter extends k.p.l {
    private final SelectionModule owner;
    private final k.k.G0 graph;

    NodeFilter(SelectionModule owner, k.k.G0 graph) {
        this.owner = owner;
        this.graph = graph;
    }

    public boolean getBool(Object object) {
        return graph.k_21((k.A.i) object);
    }
}
