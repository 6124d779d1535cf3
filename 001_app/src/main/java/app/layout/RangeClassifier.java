package app.layout;

/**
 * Classifies a value against the {@code y} values of two points that are kept
 * together with an associated object.
 */
class RangeClassifier {
    Object owner;
    app.geom.Connector startNode;
    app.geom.Connector endNode;

    static final byte BOTH_BELOW  = 0;
    static final byte START_BELOW = 1;  // start lower
    static final byte END_BELOW   = 2;  // end lower
    static final byte NONE_BELOW  = 3;  // neither lower

    int mark; // general purpose mark

    RangeClassifier(Object owner, app.geom.Connector startNode, app.geom.Connector endNode) {
        this.owner = owner;
        this.startNode = startNode;
        this.endNode = endNode;
    }

    /** Classify {@code val} against this range. */
    byte classify(double val) {
        // Comparisons are strict, so a point with y equal to val counts as not below.
        if (startNode.y < val) {
            if (endNode.y < val) {
                return BOTH_BELOW;
            }
            return START_BELOW;
        }
        if (endNode.y < val) {
            return END_BELOW;
        }
        return NONE_BELOW;
    }
}
