package app.graph.edit;

import k.geom.DoublePoint;

/**
 * The outline a view keeps to; its size is the least size of the view.
 */
public interface Boundary {
   DoublePoint getSize();
}
