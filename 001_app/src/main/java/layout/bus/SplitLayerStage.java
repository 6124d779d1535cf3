/*
 * Stage that gives the root a kU delegate combining two kW layers. It then gives the first half of
 * the root's children, in edge order, to the first kW along with everything below them, and gives
 * the rest to the second kW.
 */
package layout.bus;

import k.D.kP;
import k.a.A.JM;
import k.a.A.kU;
import k.a.A.kW;
import k.a.kx;

class SplitLayerStage extends LayoutStage {
    protected void initialize() {
        boolean earlyExit = Router.earlyExit;
        super.initialize();

        k.A.e root = kP.k_5(graph);

        kW layerObj0 = new kW(k.a.A.JT.a);
        layerObj0.J(JM.J);

        kW layerObj1 = new kW();
        layerObj1.J(JM.J);

        applyDelegate(root, new kU(k.a.A.JT.G, layerObj0, layerObj1));

        // Integer division rounds down: if k_4 is 5, split is 2, so the first two children take
        // layerObj0 and the other three take layerObj1.
        int split = root.k_4() / 2;
        // Replaces the stored graph with the root's J_5 cast to kx; runLayout resets it to null
        // after a normal run.
        graph = (kx) root.J_5();

        int count = 0;
        for (k.A.i e = root.J_6(); e != null; count++, e = e.k_5()) {
            k.A.e nc = e.J_6();
            if (count < split) {
                applyToSubgraph(nc, layerObj0);
                if (earlyExit) applyToSubgraph(nc, layerObj1);
            } else {
                applyToSubgraph(nc, layerObj1);
            }
            if (earlyExit) break;
        }
    }
}
