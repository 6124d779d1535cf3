package app.graph.edit;

import javax.swing.JPanel;

/**
 * The component a graph editor paints in.
 */
public class EditorCanvas extends JPanel {
}
