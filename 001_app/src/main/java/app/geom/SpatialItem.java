package app.geom;

/**
 * An item with a place in the plane that can touch other items.
 */
public interface SpatialItem {
}
