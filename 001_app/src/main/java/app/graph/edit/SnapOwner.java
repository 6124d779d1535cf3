package app.graph.edit;

/**
 * What a snapper snaps for, such as a moved port.
 */
public class SnapOwner {
}
