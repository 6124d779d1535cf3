package app.graph.edit;

/**
 * A handle painted on a selected view.
 */
public class Handle {
}
