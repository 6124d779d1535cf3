/*
 * Holds a rectangular range as two corner points, min and max, which callers can read or replace
 * at any time.
 */
package app.graph.edit;

import app.graph.geom.DoublePoint;

public class Bounds implements Boundary {
    private DoublePoint min;
    private DoublePoint max;

    public Bounds() {
        // With no arguments the range starts at (0, 0) and reaches Double.MAX_VALUE on both axes.
        this(0.0, 0.0, Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public Bounds(double minX, double minY, double maxX, double maxY) {
        this(new DoublePoint(minX, minY), new DoublePoint(maxX, maxY));
    }

    public Bounds(DoublePoint minPoint, DoublePoint maxPoint) {
        min = minPoint;
        max = maxPoint;
    }

    public void setMin(DoublePoint minPoint) {
        min = minPoint;
    }

    public DoublePoint getMin() {
        return min;
    }

    public void setMax(DoublePoint maxPoint) {
        max = maxPoint;
    }

    public DoublePoint getMax() {
        return max;
    }
}
