package app.graph.edit;

/**
 * The path calculator of the default profile.
 */
class DefaultPathCalculator implements jo {
}
