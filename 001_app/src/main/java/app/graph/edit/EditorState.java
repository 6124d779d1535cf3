/*
 * Groups one editor's collaborators (view, layers, selection, zoom, undo, layout, tools and
 * painters) under a label; every field but the label stays null until other code assigns it.
 */
package app.graph.edit;

import app.tree.NodeBounds;

public final class EditorState {
    final String label;
    NodeView view;
    NodeLayer graph;
    BoundsVisitor nodes;
    SelectionModel selection;
    HotSpotLocator viewport;
    HotSpotPainter controller;
    ZoomHandler zoom;
    SnapFilter editor;
    UserDataHandler undoManager;
    UndoManager layout;
    LayoutEngine transformer;
    public NodeBounds renderer;
    EditorTool tool;
    NodeVisitor clipboard;
    DrawSurface surface;
    GridPainter grid;
    RulerPainter ruler;

    EditorState(String label) {
        this.label = label;
    }
}
