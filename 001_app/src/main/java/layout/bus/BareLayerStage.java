package layout.bus;

/**
 * The stage of the bare look: the nodes keep the layouter's placer.
 */
class BareLayerStage extends LayoutStage {
}
