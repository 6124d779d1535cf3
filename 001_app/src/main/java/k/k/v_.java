package k.k;

import java.awt.Graphics2D;

/**
 * A node view that a subclass paints: <code>paint</code> and <code>paintSloppy</code> hand on to
 * <code>paintNode</code>; a copy takes the bounds of the view it copies.
 */
public class v_ extends app.graph.edit.NodeRealizer {
   public v_ createCopy(v_ realizer) {
      v_ copy = new v_();
      // Only the bounds are copied, and they are taken from the argument rather than from this
      // view.
      copy.setBounds(realizer.getX(), realizer.getY(), realizer.getWidth(), realizer.getHeight());
      return copy;
   }

   public void paintNode(Graphics2D g) {
      // This calls super.paint, because this.paint would come back here and never end.
      super.paint(g);
   }

   @Override
   public void paint(Graphics2D g) {
      this.paintNode(g);
   }

   @Override
   public void paintSloppy(Graphics2D g) {
      this.paintNode(g);
   }
}
