package k.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Hides edges of a layout graph for a while and shows them all again.
 */
public class Jq {
   private final app.layout.LayoutGraph2 graph;
   private final List hidden = new ArrayList();

   public Jq(app.layout.LayoutGraph2 graph) {
      this.graph = graph;
   }

   public void J(k.A.i edge) {
      // The edge is recorded before hiding, so p shows it again; an edge hidden twice is recorded
      // twice.
      this.hidden.add(edge);
      this.graph.hideEdge((app.reflect.Edge)edge);
   }

   /** Shows the hidden edges again. */
   public void p() {
      for (Object edge : this.hidden) {
         this.graph.unhideEdge((app.reflect.Edge)edge);
      }
      // The list is cleared, so a second call to p does nothing.
      this.hidden.clear();
   }
}
