package app.graph.edit;

/**
 * The strokes under the name the icons use.
 */
final class StrokeDefaults extends StrokeStyles {
}
