/*
 * Enables a "Cut" action only while the selection controller reports a non-empty selection, and
 * removes the selected nodes from the controller's graph when the action fires. The action
 * registers itself as a listener in its constructor and follows "selectionEmpty" changes from then
 * on. The removal runs inside one beginEdit/endEdit bracket followed by commit.
 */
package app.graph.edit;

import app.reflect.NodeIterator;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

final class CutAction extends AbstractAction implements PropertyChangeListener {
    private final SelectionController controller;
    
    CutAction(SelectionController controller) {
        super("Cut");
        this.controller = controller;
        // Sets the starting state here, because the listener only reacts to later changes.
        setEnabled(!controller.isSelectionEmpty());
        controller.addListener(this);
    }
    
    public void actionPerformed(ActionEvent event) {
        GraphModel graph;
        NodeIterator nodes;
        
        graph = controller.getGraph();
        graph.beginEdit();
        // prepareCut sees the selection before any node is removed, so it gets the full set of
        // nodes that are about to be cut.
        controller.prepareCut(graph, graph.selectedNodes());
        // Asks for the selection again after prepareCut rather than reusing the iterator that was
        // passed to it.
        nodes = graph.selectedNodes();
        while (nodes.hasNext()) {
            graph.removeNode(nodes.next());
            nodes.advance();
        }
        graph.endEdit();
        graph.commit();
    }
    
    public void propertyChange(PropertyChangeEvent event) {
        // Only the "selectionEmpty" property matters; the action is enabled exactly when that
        // property's new value is FALSE.
        if (event.getPropertyName().equals("selectionEmpty")) 
            setEnabled(event.getNewValue().equals(Boolean.FALSE));
    }
}
