package k.a.A;

/**
 * Places the children of a node at a fixed spacing, turned the given way (none when made without one).
 */
public class kP implements Jd {
   private final JT turn;
   private double spacing;

   public kP() {
      // Made without a turn, turn stays null.
      this(null);
   }

   public kP(JT turn) {
      this.turn = turn;
   }

   /**
    * spacing stays 0 until this sets it.
    */
   public void J(double spacing) {
      this.spacing = spacing;
   }


}
