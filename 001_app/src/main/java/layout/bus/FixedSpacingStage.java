/*
 * Stage that runs the shared setup and then installs a k.a.A.kP set to 20.0 on the layouter.
 */
package layout.bus;

import k.a.A.kP;

class FixedSpacingStage extends LayoutStage {
    protected void initialize() {
        super.initialize();
        kP laySpread = new kP();
        laySpread.J(20.0);
        layouter.J(laySpread);
    }
}
