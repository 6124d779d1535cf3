package app.graph.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Executes given tool.
 */
class ToolAction extends AbstractAction {

    private final Tool tool;

    /**
     * Constructs instance of this class.
     *
     * @param tool tool to execute.
     * @param name name of an action
     */
    ToolAction(Tool tool, String name) {
        super(name);
        this.tool = tool;
    }

    public void actionPerformed(ActionEvent e) {
        // The plan is built from the event and handed back to the same tool.
        tool.execute(tool.getPlan(e));
    }
}
