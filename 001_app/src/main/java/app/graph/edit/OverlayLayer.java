/*
 * Layer whose painting consists of its background followed by its border.
 */
package app.graph.edit;

import java.awt.Graphics2D;

class OverlayLayer extends LayerBase {

  OverlayLayer() {
    // empty
  }

  void paintLayer(final Graphics2D g) {
    paintBackground(g);
    paintBorder(g);
  }
}
