package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

/**
 * A node view drawn as a polyline through its bends, each bend a view of its own.
 */
public class PolylineRealizer extends Realizer {
   private final List bends = new ArrayList();

   /**
    * Throws an IndexOutOfBoundsException for an index outside the bend list.
    */
   public Realizer getBend(int index) {
      return (Realizer)this.bends.get(index);
   }
}
