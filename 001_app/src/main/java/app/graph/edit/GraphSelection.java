/*
 * An ObjectList of NodeRef values; getNode returns the first entry and getCursor walks them
 * through a NodeRefListCursor.
 */
package app.graph.edit;

import app.graph.core.ObjectList;

public class GraphSelection extends ObjectList {
    public GraphSelection() {
    }

    public GraphSelection(ElementCursor cursor) {
        super(cursor);
    }

    public NodeRef getNode() {
        return (NodeRef) first();
    }

    public ElementCursor getCursor() {
        return new NodeRefListCursor(this);
    }
}
