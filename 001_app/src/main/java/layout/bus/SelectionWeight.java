/*
 * Weight that is 1.0 for objects the graph's k.a.k.r.t filter accepts, and 0.0 otherwise or when
 * no filter is registered.
 */
package layout.bus;

class SelectionWeight extends k.p.l {
    private final k.A.k_2 edgeFilter;

    SelectionWeight(k.k.G0 theGraph) {
        edgeFilter = theGraph.J(k.a.k.r.t);
    }

    public double getDouble(Object object) {
        return (edgeFilter != null && edgeFilter.getBool(object) ? 1.0 : 0.0);
    }
}
