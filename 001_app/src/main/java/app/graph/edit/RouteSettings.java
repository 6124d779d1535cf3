package app.graph.edit;

/**
 * The painted thing under the name the feedback painters use.
 */
public interface RouteSettings extends Drawable {
}
