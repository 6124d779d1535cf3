package app.graph.edit;

/**
 * The bend handler of the default profile.
 */
class DefaultBendHandler implements A1 {
}
