/*
 * Stage that puts a kJ delegate on the root and splits the root's children at half of root.k_4.
 * Children before the split get a kW built with JT.a, and nodes below them get a kP built with
 * JT.a. The remaining children get a plain kW, and nodes below them get a plain kP.
 */
package layout.bus;

import k.D.kP;
import k.a.A.JM;
import k.a.A.kJ;
import k.a.A.kW;
import k.a.kx;

class SplitPathStage extends LayoutStage {

    protected void initialize() {
        boolean earlyExit = Router.earlyExit;
        super.initialize();

        k.A.e root = kP.k_5(graph);
        applyDelegate(root, new kJ());

        k.a.A.kP layerObj0 = new k.a.A.kP(k.a.A.JT.a);
        k.a.A.kP layerObj1 = new k.a.A.kP();

        kW layerObj4 = new kW(k.a.A.JT.a);
        layerObj4.J(JM.J);

        kW layerObj3 = new kW();
        layerObj3.J(JM.J);

        int split = root.k_4() / 2;
        graph = (kx) root.J_5();
        int count = 0;
        for (k.A.i e = root.J_6(); e != null; count++, e = e.k_5()) {
            k.A.e nc = e.J_6();
            if (count < split) {
                // Unlike SplitLayerStage, only the child node itself takes the kW, while
                // applyToChildren gives the kP to every node below it.
                applyDelegate(nc, layerObj4);
                applyToChildren(nc, layerObj0);
                if (earlyExit) {
                    applyDelegate(nc, layerObj3);
                    applyToChildren(nc, layerObj1);
                }
            } else {
                applyDelegate(nc, layerObj3);
                applyToChildren(nc, layerObj1);
            }
            if (earlyExit) break;
        }
    }
}
