package app.graph.edit;

/**
 * The part of a node configuration that hears of label bound changes.
 */
public interface EditorTool {
}
