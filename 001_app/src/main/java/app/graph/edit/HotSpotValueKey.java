package app.graph.edit;

import java.awt.RenderingHints;

/**
 * Rendering hint key value description.
 */
final class HotSpotValueKey extends RenderingHints.Key {
    /**
     * HotSpot point value singleton instance.
     */
    public static final RenderingHints.Key KEY = new HotSpotValueKey();

    /**
     * Constructs the singleton  instance.
     */
    protected HotSpotValueKey() {
        // The integer passed here must differ from other RenderingHints keys created from this
        // same class.
        super(1764);
    }

    /**
     * Indicates whether or not the specified value is compatible with this key.
     * The value will be compatible if it is an instance of <code>HotSpotValue</code> or null.
     *
     * @param value the specified value.
     * @return <code>true</code> if key is compatible with value, <code>false</code>
     *         otherwise.
     */
    public boolean isCompatibleValue(Object value) {
        // Null is accepted so the hint can be cleared.
        return (value instanceof HotSpotValue) || (value == null);
    }

    /**
     * Creates value for use with this key.
     *
     * @param graph    graph model.
     * @param location location.
     * @return value for use with this key.
     */
    public static Object createValue(GraphModel graph, Location location) {
        // Each call builds a new value for the given graph and location.
        return new HotSpotValue(graph, location);
    }
}
