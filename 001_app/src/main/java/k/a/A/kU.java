package k.a.A;

/**
 * Splits the children of a node in two, each side with its own placer.
 */
public class kU implements Jd {
   private final JT turn;
   private final Jd first;
   private final Jd second;

   /**
    * The turn and both placers are kept as given; null is not checked.
    */
   public kU(JT turn, Jd first, Jd second) {
      this.turn = turn;
      this.first = first;
      this.second = second;
   }


}
