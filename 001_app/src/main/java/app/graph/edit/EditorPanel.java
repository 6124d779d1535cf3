package app.graph.edit;

import javax.swing.JPanel;

/**
 * The panel of an in-place text editor.
 */
public class EditorPanel extends JPanel {
}
