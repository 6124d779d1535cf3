/*
 * Stage that gives one kw delegate, set to JM.J and 1, to the root from kP.k_5 and to every node
 * below it.
 */
package layout.bus;

import k.D.kP;
import k.a.A.JM;
import k.a.A.kw;

class SingleLayerStage extends LayoutStage {
    protected void initialize() {
        super.initialize();
        kw layerAssigner = new kw();
        layerAssigner.J(JM.J);
        layerAssigner.J(1);
        applyToSubgraph(kP.k_5(graph), layerAssigner);
    }
}
