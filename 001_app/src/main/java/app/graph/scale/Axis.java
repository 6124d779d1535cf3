package app.graph.scale;

/**
 * An axis that follows the progress of an animation.
 */
public interface Axis extends ScaleTarget {
}
