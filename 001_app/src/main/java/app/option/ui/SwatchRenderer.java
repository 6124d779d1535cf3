/*
 * Renders each list cell as an icon only, with no text. A value of type v1 supplies its image
 * through getImage, which is scaled smoothly to the fixed width and height. Any other value, or a
 * null image, leaves the cell with no icon.
 */
package app.option.ui;

import java.awt.Component;
import java.awt.Image;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

import k.V.v1;

/**
 * Shows an image value as a swatch of a fixed size.
 */
class SwatchRenderer extends DefaultListCellRenderer {
   private final int width;
   private final int height;

   SwatchRenderer(Image placeholder, int width, int height) {
      this.width = width;
      this.height = height;
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
      // Passing null instead of the value makes the base renderer set empty text, while it still
      // applies the selection and focus look.
      super.getListCellRendererComponent(list, null, index, selected, focused);
      Image image = value instanceof v1 ? ((v1)value).getImage() : null;
      // A new scaled copy is made on every call, so nothing is cached between cells.
      this.setIcon(image != null ? new ImageIcon(image.getScaledInstance(this.width, this.height, Image.SCALE_SMOOTH)) : null);
      return this;
   }
}
