package app.graph.edit;

/**
 * A view an editor shows its graph in.
 */
public interface EditorView {
}
