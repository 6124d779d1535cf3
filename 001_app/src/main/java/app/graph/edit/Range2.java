package app.graph.edit;

import app.graph.scale.ScaleTarget;

/**
 * A value that follows the progress of an animation.
 */
public interface Range2 extends ScaleTarget {
}
