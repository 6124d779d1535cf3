/*
 * List cell renderer that paints as DefaultListCellRenderer does, then lets its owning OptionPanel
 * paint over the cell with the same Graphics.
 */
package app.option.ui;

import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;

class OwnerPaintRenderer extends DefaultListCellRenderer {
   private final OptionPanel owner;

   OwnerPaintRenderer(OptionPanel owner) {
      this.owner = owner;
   }

   public void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      this.owner.paintRenderer(this, graphics);
   }
}
