package app.layout;

/**
 * Handed to the constructors that only the routing engine is meant to call.
 */
final class AccessTag {
}
