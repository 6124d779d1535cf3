package layout.bus;

/**
 * The stage of the mirrored look: the nodes keep the layouter's placer.
 */
class MirrorLayerStage extends LayoutStage {
}
