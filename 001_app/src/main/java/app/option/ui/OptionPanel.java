package app.option.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel of option editors; renderers it owns call back to let it paint over them.
 */
class OptionPanel extends JPanel {
   /**
    * The body is empty, so a renderer that calls back changes nothing painted.
    */
   void paintRenderer(Component renderer, Graphics graphics) {
   }
}
