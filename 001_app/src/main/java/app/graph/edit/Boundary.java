package app.graph.edit;

import k.geom.DoublePoint;

/**
 * The size bounds a view keeps to; its minimum is the least size of the view.
 */
public interface Boundary {
   /**
    * Callers keep the view at least this size.
    */
   DoublePoint getMin();
}
