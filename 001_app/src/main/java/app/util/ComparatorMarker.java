package app.util;

/**
 * Marks the library's own comparators.
 */
public interface ComparatorMarker {
}
