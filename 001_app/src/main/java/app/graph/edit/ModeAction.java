/*
 * Swing action that, when fired, applies mode 1 of its Tool to the target the tool derives from
 * the event.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeAction extends AbstractAction {
    private final Tool tool;

    ModeAction(Tool toolRef, String s) {
        super(s);
        tool = toolRef;
    }

    public void actionPerformed(ActionEvent event) {
        tool.applyMode((byte) 1, tool.targetOf(event));
    }
}
