/*
 * Panel tied to an EditorCanvas; its empty paintComponent skips even the default background fill.
 */
package app.graph.edit;

import java.awt.Graphics;

import javax.swing.JPanel;

class BackgroundPanel extends JPanel
{

    BackgroundPanel(EditorCanvas g2deditorcanvas)
    {
        this$0 = g2deditorcanvas;
    }

    protected void paintComponent(Graphics g)
    {
    }

    private final EditorCanvas this$0;
}
