package app.graph.edit;

/**
 * The painted thing under the name the views and snapping use.
 */
public interface Drawable extends Boundable {
}
