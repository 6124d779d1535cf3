/*
 * Layer whose painting consists only of its items.
 */
package app.graph.edit;

import java.awt.Graphics2D;

class ShapeLayer extends LayerBase {

  ShapeLayer() {
    // empty
  }

  void paintLayer(final Graphics2D g) {
    paintItems(g);
  }
}
