package layout.bus;

import k.a.JV;
import k.a.kx;
import k.p.Jq;

/**
 * Stage that hides the edges flagged in the data provider registered under
 * the edge hide key while the core layout runs, and shows them again afterwards.
 */

class EdgeHiderStage extends JV {
    private static final Object edgeHideKey = "y.module.BusRouterModule.EdgeHiderStage.EDGE_HIDE_DPKEY";

    EdgeHiderStage(k.a.Ja aLayouter) {
        super(aLayouter);
    }

    public boolean canLayout(kx theGraph) {
        return J_4(theGraph);
    }

    /**
     * Flagged edges are collected into the Jq pair before the core layout runs and restored by p()
     * after it. Without a provider under the key, the layout runs with no edges hidden.
     */
    public void doLayout(kx theGraph) {
        boolean earlyExit = Router.earlyExit;
        Jq pair = null;
        k.A.k_2 dp = theGraph.J(edgeHideKey);
        hide:
        {
            if (dp != null) {
                pair = new Jq(theGraph);
                k.A.b edgeCursor = theGraph.J_20();
                while (edgeCursor.J_6()) {
                    k.A.i edge = edgeCursor.J_4();
                    // With earlyExit set, the labelled break skips J(theGraph) entirely, but the
                    // edges gathered so far are still restored below.
                    if (earlyExit) {
                        // skips the core layout
                        break hide;
                    }
                    if (dp.getBool(edge)) {
                        pair.J(edge);
                    }
                    edgeCursor.a();
                    if (earlyExit) {
                        break;
                    }
                }
            }
            J(theGraph);
        }
        if (pair != null) {
            pair.p();
        }
    }

    static Object getEdgeHideKey() {
        return edgeHideKey;
    }
}
