package app.graph.edit;

/**
 * A line that moved items snap to.
 */
public class SnapLine {
}
