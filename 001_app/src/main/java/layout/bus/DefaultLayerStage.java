package layout.bus;

/**
 * The stage of the default look: every node keeps the placer the layouter gives it.
 */
class DefaultLayerStage extends LayoutStage {
}
