package app.graphml.io;

/**
 * Marker parameter type for the package-private constructor of
 * ValueHandler.
 */
class ConstructorMarker {
}
