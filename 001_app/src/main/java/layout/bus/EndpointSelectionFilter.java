/*
 * Filter that accepts an edge when the node indicator returns true for either endpoint, k_4 or
 * J_6.
 */
package layout.bus;

class EndpointSelectionFilter extends k.p.l {
    private final EndpointModule owner;
    private final k.A.T nodeSelected;

    EndpointSelectionFilter(EndpointModule owner, k.A.T anSelectedIndicator) {
        this.owner = owner;
        nodeSelected = anSelectedIndicator;
    }

    public boolean getBool(Object object) {
        k.A.i edge = (k.A.i) object;
        // The || short-circuits, so J_6 is queried only when k_4 is not selected.
        return nodeSelected.getBool(edge.k_4()) || nodeSelected.getBool(edge.J_6());
    }
}
