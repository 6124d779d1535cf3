/*
 * Text area that widens its preferred size while it is editable, so the caret stays inside the
 * reported width. It skips painting when the font metrics report a height of zero.
 */
package app.graph.edit;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

class CaretAwareTextArea extends JTextArea {
  private final EditorPanel panel;
  CaretAwareTextArea(final EditorPanel panel, final String string) {
    super(string);
    this.panel = panel;
  }

  @Override
  public Dimension getPreferredSize() {

    final Dimension size = super.getPreferredSize();
    if (!isEditable()) {
      return size;
    }
    try {
      final Rectangle rect = modelToView(getCaretPosition());
      if (rect != null && size != null) {
        // The width grows only when the caret starts within 3 pixels of the right edge. For
        // example, width 100 with caret x 98 and caret width 1 gives 98 + 1 + 3 = 102.
        if (rect.x + 3 > size.width) {
          size.width = rect.x + Math.max(0, rect.width) + 3;
        }
      }
    } catch (BadLocationException e) {
      return size;
    }
    return size;
  }

  @Override
  protected void paintComponent(final Graphics graphics) {
    if (graphics.getFontMetrics().getHeight() > 0) {
      super.paintComponent(graphics);
    }
  }
}
