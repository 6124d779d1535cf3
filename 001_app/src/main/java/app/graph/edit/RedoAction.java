/*
 * Swing "Redo" action, disabled at creation, that redoes on the owning GraphUndoManager and then
 * calls GraphUndoManager.updateActions.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RedoAction extends AbstractAction
{
    private final GraphUndoManager this$0;

    RedoAction(GraphUndoManager graphundomanager)
    {
        super("Redo");
        this$0 = graphundomanager;
        setEnabled(false);
    }

    public void actionPerformed(ActionEvent ev)
    {
        this$0.redo();
        GraphUndoManager.updateActions(this$0);
    }
}
