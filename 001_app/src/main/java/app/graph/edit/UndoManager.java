package app.graph.edit;

/**
 * The part of a node configuration that records its changes for undo.
 */
public interface UndoManager {
}
