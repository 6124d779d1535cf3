/*
 * Adapts a RendererHost to Painter by passing both paint calls on unchanged, with the same
 * graphics, mode and argument; the only constructor is private.
 */
package app.graph.edit;

import java.awt.Graphics2D;

final class RenderDelegate implements Painter {
  private final RendererHost host;

  private RenderDelegate(RendererHost host) {
    this.host = host;
  }

  public void paintItem(Graphics2D g, int mode, Item item) {
    host.paintItem(g, mode, item);
  }

  public void paintRealizer(Graphics2D g, int mode, Realizer realizer) {
    host.paintRealizer(g, mode, realizer);
  }
}
