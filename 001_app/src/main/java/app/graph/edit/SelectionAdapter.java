/*
 * Boolean adapter that reads and writes a node's selection state in a GraphModel; each object
 * passed in must be a Node, or the cast fails.
 */
package app.graph.edit;

import app.reflect.Node;

final class SelectionAdapter extends app.graph.util.BooleanValueAdapter {
    private GraphModel selection;

    SelectionAdapter(GraphModel graph) {
        selection = graph;
    }

    public void setSelected(Object object, boolean value) {
        selection.setSelected((Node) object, value);
    }

    public boolean getBool(Object object) {
        return selection.isSelected((Node) object);
    }
}
