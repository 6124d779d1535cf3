package app.graph.edit;

/**
 * The context snap lines are measured in.
 */
public class SnapContext {
}
