package k.k;

/**
 * A label of an edge.
 */
public class vX extends v4 {
   /**
    * Fixed at construction; J_30 gives the labelled edge back.
    */
   private final k.A.i edge;

   public vX(k.A.i edge) {
      this.edge = edge;
   }

   public k.A.i J_30() {
      return this.edge;
   }
}
