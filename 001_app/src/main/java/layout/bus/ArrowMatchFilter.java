/*
 * Filter that accepts an edge only when exactly one of its two end arrows is k.k.vP.S, and rejects
 * any non-edge object.
 */
package layout.bus;

class ArrowMatchFilter extends FilterBase {
    private final ArrowModule owner;
    private final k.k.G0 graph;

    ArrowMatchFilter(ArrowModule owner, k.k.G0 graph) {
        super(null);
        this.owner = owner;
        this.graph = graph;
    }

    public boolean getBool(Object object) {
        if (!(object instanceof k.A.i)) {
            return false;
        } else {
            k.k.Gx edgeRealizer = this.graph.J_51((k.A.i) object);
            int sourceArrow = (edgeRealizer.k_10() == k.k.vP.S ? 1 : 0);
            // The target flag is inverted relative to the source, so the flags match only when
            // exactly one end is S: a source S with any other target arrow gives 1 and 1.
            int targetArrow = (edgeRealizer.p_5() == k.k.vP.S ? 0 : 1);
            return (sourceArrow == targetArrow);
        }
    }
}
