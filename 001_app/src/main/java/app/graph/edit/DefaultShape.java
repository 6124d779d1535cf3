package app.graph.edit;

/**
 * The kept state of no view.
 */
final class DefaultShape implements ElementShape {
}
