package k.a.A;

/**
 * Places the children of a node in a row, turned the given way (none when made without one).
 */
public class kW implements Jd {
   /**
    * Null when made without a turn, and fixed once made.
    */
   private final JT turn;
   private JM placement;

   public kW() {
      this(null);
   }

   public kW(JT turn) {
      this.turn = turn;
   }

   public void J(JM placement) {
      this.placement = placement;
   }


}
