package app.graph.edit;

import java.awt.Graphics2D;

/**
 * What a render delegate hands the painting of edge and node views to.
 */
public interface RendererHost {
   /**
    * Edge views are painted here and node views through paintRealizer.
    */
   void paintItem(Graphics2D g, int mode, Item item);

   void paintRealizer(Graphics2D g, int mode, Realizer realizer);
}
