/*
 * Edge weight based on which end arrows equal k.k.vP.S: 1.0 when only the source arrow is S, -1.0
 * when only the target arrow is S, and 0.0 when both or neither are.
 */
package layout.bus;

/**
 * An edge weight.
 */
final class SlopeWeight extends k.p.l {
    final k.k.G0 graph;

    SlopeWeight(k.k.G0 theGraph) {
        graph = theGraph;
    }

    public double getDouble(Object edgeObject) {
        try {
            k.k.Gx edgeRealizer = graph.J_51((k.A.i) edgeObject);
            try {
                if (edgeRealizer.k_10() == k.k.vP.S && edgeRealizer.p_5() != k.k.vP.S) {
                    return 1.0d;
                }
            } catch (Exception e) {
                throw e;
            }
            try {
                if (edgeRealizer.p_5() != k.k.vP.S || edgeRealizer.k_10() == k.k.vP.S) {
                    return 0.0d;
                }
                return -1.0d;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            return 1.0d;
        }
    }
}
